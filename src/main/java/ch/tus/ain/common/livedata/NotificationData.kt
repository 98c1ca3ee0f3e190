/*
 * Pairs an event key with an optional, untyped payload for NotificationCenter.
 */
package ch.tus.ain.common.livedata

data class NotificationData(val notificationKey: NotificationCenterKey, val data: Any?)
