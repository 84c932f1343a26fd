/*
 * Empty final class with no members, fields or behavior.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging;

public final class App_ComponentTreeDeps {
}
