/*
 * Tags an Android screen class name with the kind of component it is, giving the "type" and
 * "screen" parts of each lifecycle log entry.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core

sealed class Component(val name: String, val clazz: String) {

    class Activity(clazz: String) : Component("activity", clazz)

    class Fragment(clazz: String) : Component("fragment", clazz)

    class DialogFragment(clazz: String) : Component("dialog-fragment", clazz)

    class BottomSheetDialogFragment(clazz: String) : Component("bottom-sheet-dialog-fragment", clazz)

}
