/*
 * Mutable holder of a signal number and seven status flags, all starting at 0 or false; it has the
 * same fields as AlarmPlusSquareOverview.
 */
package ch.tus.ain.domain.model.objectdata

class AlarmObserveSquareOverview {

    var signalNumber = 0
    var isCritical = false
    var isAlarm = false
    var isConfirmed = false
    var isInterventionActivated = false
    var isRuheObjectHaveSignal = false
    var flagAlarmPlusEnabled = false
    var flagAlarmObserverEnabled = false
}
