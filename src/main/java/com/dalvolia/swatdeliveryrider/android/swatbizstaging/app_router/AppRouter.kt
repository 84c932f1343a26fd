/*
 * Holds one process-wide registry that maps each ModuleScreen key to the ModuleRouter handling it.
 * A router must be registered before getRouter asks for its module, or getRouter throws
 * IllegalArgumentException. Registering a second router for the same module replaces the first.
 */
package com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router

import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core.ModuleRouter

class AppRouter private constructor() {

    private val moduleRouters = mutableMapOf<ModuleScreen, ModuleRouter>()

    fun registerRouter(router: ModuleRouter) {
        moduleRouters[router.module] = router
    }

    fun getRouter(moduleName: ModuleScreen): ModuleRouter {
        return requireNotNull(moduleRouters[moduleName]) { "unable to find router with module name: $moduleName, Have you registered it?" }
    }


    companion object {
        @Volatile
        private var _instance: AppRouter? = null

        val INSTANCE: AppRouter
            get() {
                // Double-checked locking on the volatile field creates at most one instance.
                if (_instance == null) {
                    synchronized(this) {
                        if (_instance == null) {
                            _instance = AppRouter()
                        }
                    }
                }
                return _instance!!
            }
    }
}
