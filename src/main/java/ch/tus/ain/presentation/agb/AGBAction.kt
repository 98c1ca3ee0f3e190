/*
 * Actions the fragment sends: accepting, or requesting a language's HTML file.
 */
package ch.tus.ain.presentation.agb

import ch.tus.ain.arch.mvvm.Action

sealed class AGBAction : Action {
    object AcceptAGB : AGBAction()
    class GetHtmlFileName(val language: String, val autoset: Boolean) : AGBAction()
}
