/*
 * Marks which action last set the state: none, passwords, or code.
 */
package ch.tus.ain.presentation.code

enum class CodeUiStage {

    Initial,
    PersistData,
    InputData

}
