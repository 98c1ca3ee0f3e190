package ch.tus.ain.common.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Specify which toolbar options you wanna display
 * [title]: Resource id of toolbar's title. Default is 0.
 * [isMenuButtonVisible]: True if a menu button is visible
 * [isBackButtonVisible]: True if a back button is visible
 * [hasRightMenu]: True if you want to display a right menu
 * [rightMenuTitle]: Resource id of right menu's title. Default is 0.
 * [rightMenuLeftIcon]: Drawable id of left icon. Default is 0.
 * [rightMenuRightIcon]: Drawable id of right icon. Default is 0.
 * [hasLeftMenu]: True if you want to display a left menu
 * [leftMenuTitle]: Resource id of left menu's title. Default is 0.
 * */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ToolbarOptions(
    val title: Int = 0,
    val isMenuButtonVisible: Boolean = false,
    val isBackButtonVisible: Boolean = false,
    val hasRightMenu: Boolean = false,
    val rightMenuTitle: Int = 0,
    val rightMenuLeftIcon: Int = 0,
    val rightMenuRightIcon: Int = 0,
    val hasLeftMenu: Boolean = false,
    val leftMenuTitle: Int = 0,
)
