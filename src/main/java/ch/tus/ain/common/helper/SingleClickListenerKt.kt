@file:JvmName("SingleClickListenerKt")

package ch.tus.ain.common.helper

// Time of the last accepted click, shared by all SingleClickListener instances
internal var lastTimeClicked: Long = 0
