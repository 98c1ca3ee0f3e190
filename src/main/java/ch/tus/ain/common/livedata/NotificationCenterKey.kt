/*
 * Keys that tag each NotificationData event; each key's string equals its constant's name, for
 * example kInitialData.
 */
package ch.tus.ain.common.livedata

enum class NotificationCenterKey(val notificationKey: String) {
    kInitialData("kInitialData"),
    kIncidentInterventionEvent("kIncidentInterventionEvent"),
    kTestingChannelEvent("kTestingChannelEvent"),
    kUserDisableEvent("kUserDisableEvent"),
    kLoginShowMessage("kLoginShowMessage"),
}
