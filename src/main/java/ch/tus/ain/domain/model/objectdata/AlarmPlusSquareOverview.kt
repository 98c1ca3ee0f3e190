/*
 * Mutable holder of a signal number and seven status flags that start at 0 or false; its fields
 * match AlarmObserveSquareOverview one for one.
 */
package ch.tus.ain.domain.model.objectdata

class AlarmPlusSquareOverview {
    var signalNumber = 0
    var isCritical = false
    var isAlarm = false
    var isConfirmed = false
    var isInterventionActivated = false
    var isRuheObjectHaveSignal = false
    var flagAlarmPlusEnabled = false
    var flagAlarmObserverEnabled = false
}
