/*
 * Holds one monitored object with nearly all fields nullable, and derives display values from
 * them. Callers run generateInfoForObjectList or generateInfoForObjectDetails first; these fill
 * private cache fields that the public square and illustration getters read, and those getters
 * fall back to fresh defaults when nothing has been generated yet. isShowBell is computed on first
 * read and then kept. The summary illustration comes from a decision tree: silent and mute flags
 * first, then flagAlarmObEnabled with the connection type, then object state, device type and, for
 * the uncritical state, the affected signal.
 */
package ch.tus.ain.domain.model.objectdata

import ch.tus.ain.common.Konst
import ch.tus.ain.domain.model.User

/**
 * Only constructor properties take part in equals, hashCode, toString and copy, so a copy starts
 * with empty caches and an unset isShowBell and needs the generate calls again.
 */
data class Objekt(
    val id: Int? = 0,
    val deviceType: DeviceTypes? = null,
    val connectionType: ConnectionTypes? = null,
    val name: String? = null,
    val address: String? = null,
    val state: ObjectStatuses? = null,
    val status: Int? = 0,
    val affectedSignal: SignalValues? = null,
    val updatedAt: String? = null,
    val acknowledged: Boolean? = null,
    val alarmsCount: Int? = 0,
    val alarmsState: Int? = 0,
    val unacknowledgedAlarmsCount: Int? = 0,
    val street: String? = null,
    val postCode: String? = null,
    val city: String? = null,
    val addressName: String? = null,
    val flagSilent: Boolean? = null,
    val test: TestMode? = null,
    val mute: Int? = 0,
    val caller: String? = null,
    val mutedAt: String? = null,
    val isInstaller: Boolean? = null,
    val alarmObAlerts: Int? = 0,
    val alarmPlAlerts: Int? = 0,
    val alarmObOverflowType: ArrayList<Int>? = null,
    val alarmPlOverflowType: ArrayList<Int>? = null,
    val alarmObAcknowledged: Boolean? = null,
    val alarmPlAcknowledged: Boolean? = null,
    val alarmObState: AlarmObState? = null,
    val alarmPlState: AlarmPlState? = null,
    val flagTestObject: Boolean? = null,
    val flagAlarmObEnabled: Boolean? = null,
    val flagAlarmPlEnabled: Boolean? = null,

    val interventionId: Int? = 0,
    val interventionName: String? = null,
    val alarmObFlagIntervention: Boolean? = null,
    val alarmPlFlagIntervention: Boolean? = null,
    val hasDeviceChange: Boolean? = null,

    val autoset: Boolean? = null,
    val alarmObFlipperingState: FlipperingState? = null,
    val alarmPlFlipperingState: FlipperingState? = null,

    val alarmObSuppressionActivatedAt: String? = null,
    val alarmPlSuppressionActivatedAt: String? = null,

    val locations: ArrayList<LocationDataSource>? = null,
    val signals: ArrayList<SignalDataSource>? = null,
    val lastUpdatedSignal: SignalDataSource? = null,
    val alarms: ArrayList<AlarmDataSource>? = null,
    val recipients: ArrayList<User>? = null,
    val permissions: ObjectPermission? = null,

    val arcDid: String? = null
) {

    // These caches stay null until generateSquareInfo or generateInfoForObjectList runs; the
    // public getters below turn null into default instances.
    private var alarmObserveSquareOverviewStored: AlarmObserveSquareOverview? = null
    private var alarmObserveTegSummaryIllustrationStored: AlarmObserveTegSummaryIllustration? = null
    private var alarmPlusSquareOverviewStored: AlarmPlusSquareOverview? = null

    /**
     * Whether the bell icon should be shown; when unset it is derived from the
     * unacknowledged state of Alarm Observer or Alarm Plus.
     */
    var isShowBell: Boolean? = null
        get() {
            // The value is computed once and then kept. A null acknowledged flag never counts as
            // unacknowledged, so if both flags are null the result is false. For example,
            // alarmObAcknowledged = false and alarmPlAcknowledged = null gives true.
            if (field == null) {
                field = (alarmObAcknowledged != null && !alarmObAcknowledged)
                        || (alarmPlAcknowledged != null && !alarmPlAcknowledged)
            }
            return field
        }

    // A null mute reads as 0, which the silent branch of the illustration logic treats as not
    // muted.
    private val muteValue: Int
        get() = mute ?: 0


    // With Konst.isHekatron set, a non-null arcDid wins over id. In every case a null id becomes
    // "0", so id = null with arcDid = null yields "0".
    val displayId: String
        get() =
            if(Konst.isHekatron) arcDid ?: (id ?: 0).toString()
            else (id ?: 0).toString()

    // Builds a one-line address from the parts and falls back to address, or an empty string, when
    // street is missing. With street S, postCode P and city C the result is "S, P C". With
    // postCode missing it is "S, C", and with city missing it is "S, P".
    val streetPostCodeCity: String
        get() = when {
            street.isNullOrEmpty() -> address ?: ""
            // Here street is known to be non-empty, so returning it alone is non-null.
            postCode.isNullOrEmpty() -> if (city.isNullOrEmpty()) street else "$street, $city"
            city.isNullOrEmpty() -> "$street, $postCode"
            else -> "$street, $postCode $city"
        }

    // Before generation this returns a new default object on every read, so changes made to that
    // instance are not kept.
    val alarmPlusSquareOverview: AlarmPlusSquareOverview
        get() = alarmPlusSquareOverviewStored ?: AlarmPlusSquareOverview()

    val alarmObserveSquareOverview: AlarmObserveSquareOverview
        get() = alarmObserveSquareOverviewStored ?: AlarmObserveSquareOverview()

    // CASE_1 is returned until generateInfoForObjectList has stored a computed illustration.
    val alarmObserveTegSummaryIllustration: AlarmObserveTegSummaryIllustration
        get() = alarmObserveTegSummaryIllustrationStored
            ?: AlarmObserveTegSummaryIllustration.CASE_1

    // Rebuilds both square overviews from the current fields and replaces any earlier cached ones.
    private fun generateSquareInfo() {
        var tmpAlarmPlusSquareOverview = AlarmPlusSquareOverview()
        tmpAlarmPlusSquareOverview.signalNumber = alarmPlAlerts ?: 0
        tmpAlarmPlusSquareOverview.isCritical = alarmPlState === AlarmPlState.CRITICAL
        // A null alarmPlState counts as an alarm here but not as critical, because null differs
        // from OK and from CRITICAL.
        tmpAlarmPlusSquareOverview.isAlarm = alarmPlState !== AlarmPlState.OK
        // Both this flag and flagAlarmPlusEnabled are driven by flagAlarmPlEnabled; null reads
        // as false for each.
        tmpAlarmPlusSquareOverview.isRuheObjectHaveSignal = flagAlarmPlEnabled == true
        // Only an explicit true counts as confirmed; null and false both give false.
        tmpAlarmPlusSquareOverview.isConfirmed = alarmPlAcknowledged == true
        tmpAlarmPlusSquareOverview.flagAlarmPlusEnabled = flagAlarmPlEnabled ?: false
        tmpAlarmPlusSquareOverview.flagAlarmObserverEnabled = flagAlarmObEnabled ?: false
        tmpAlarmPlusSquareOverview.isInterventionActivated = alarmPlFlagIntervention == true
        alarmPlusSquareOverviewStored = tmpAlarmPlusSquareOverview

        var tmpAlarmObserverSquareOverview = AlarmObserveSquareOverview()
        tmpAlarmObserverSquareOverview.signalNumber = alarmObAlerts ?: 0
        tmpAlarmObserverSquareOverview.isCritical = alarmObState === AlarmObState.CRITICAL
        // As with the Pl square, a null alarmObState sets isAlarm to true and isCritical to false.
        tmpAlarmObserverSquareOverview.isAlarm = alarmObState !== AlarmObState.OK
        tmpAlarmObserverSquareOverview.isRuheObjectHaveSignal = flagAlarmObEnabled == true
        tmpAlarmObserverSquareOverview.isConfirmed = alarmObAcknowledged == true
        // Each square carries both enabled flags, not only the one for its own group.
        tmpAlarmObserverSquareOverview.flagAlarmPlusEnabled = flagAlarmPlEnabled ?: false
        tmpAlarmObserverSquareOverview.flagAlarmObserverEnabled = flagAlarmObEnabled ?: false
        tmpAlarmObserverSquareOverview.isInterventionActivated = alarmObFlagIntervention == true
        alarmObserveSquareOverviewStored = tmpAlarmObserverSquareOverview
    }

    // Branch order matters: silence is checked before the enabled flag, and the enabled flag
    // before state. For example, flagSilent = true with mute = null gives muteValue 0 and takes
    // the silent branch, and alarmObAcknowledged = null then gives CASE_SILENT_2.
    private fun generateAlarmObserverTegSummaryIllustrationInfo(): AlarmObserveTegSummaryIllustration {
        return if (flagSilent == true && muteValue == 0) {
            if (alarmObAcknowledged == true) AlarmObserveTegSummaryIllustration.CASE_SILENT_1
            else AlarmObserveTegSummaryIllustration.CASE_SILENT_2
        } else if (flagAlarmObEnabled != true) {
            when (connectionType) {
                ConnectionTypes.SP -> AlarmObserveTegSummaryIllustration.CASE_1
                ConnectionTypes.DP -> AlarmObserveTegSummaryIllustration.CASE_2
                else -> AlarmObserveTegSummaryIllustration.CASE_EXCEPTION
            }
        } else {
            // The two transmission states share the OK illustrations. A null state, or any state
            // not listed, gives CASE_EXCEPTION.
            when (state) {
                ObjectStatuses.OK, ObjectStatuses.TRANSMISSION_CRITICAL, ObjectStatuses.TRANSMISSION_UNCRITICAL -> generateAlarmObserveTegSummaryIllustrationWithStateOk()
                ObjectStatuses.CRITICAL -> generateAlarmObserveTegSummaryIllustrationWithStateCritical()
                ObjectStatuses.UNCRITICAL -> generateAlarmObserveTegSummaryIllustrationWithStateUncritical()
                ObjectStatuses.TEST -> generateAlarmObserveTegSummaryIllustrationWithStateTest()
                else -> AlarmObserveTegSummaryIllustration.CASE_EXCEPTION
            }
        }
    }

    /**
     * Illustration for an object in an OK or transmission state.
     */
    private fun generateAlarmObserveTegSummaryIllustrationWithStateOk()
            : AlarmObserveTegSummaryIllustration {
        // A null or unlisted connection type gives CASE_EXCEPTION, while a null deviceType falls
        // into the else case of its connection type.
        return when (connectionType) {
            ConnectionTypes.SP -> when (deviceType) {
                DeviceTypes.ipONEsp -> AlarmObserveTegSummaryIllustration.CASE_3
                DeviceTypes.ipTNAsolo -> AlarmObserveTegSummaryIllustration.CASE_4
                else -> AlarmObserveTegSummaryIllustration.CASE_5
            }
            ConnectionTypes.DP -> when (deviceType) {
                DeviceTypes.ipONEsp -> AlarmObserveTegSummaryIllustration.CASE_6
                DeviceTypes.ipTNAsolo -> AlarmObserveTegSummaryIllustration.CASE_7
                else -> AlarmObserveTegSummaryIllustration.CASE_8
            }
            else -> AlarmObserveTegSummaryIllustration.CASE_EXCEPTION
        }
    }

    /**
     * Illustration for an object in the critical state.
     */
    private fun generateAlarmObserveTegSummaryIllustrationWithStateCritical():
            AlarmObserveTegSummaryIllustration {
        return when (connectionType) {
            ConnectionTypes.SP -> when (deviceType) {
                DeviceTypes.ipONEsp -> AlarmObserveTegSummaryIllustration.CASE_9
                DeviceTypes.ipTNAsolo -> AlarmObserveTegSummaryIllustration.CASE_10
                else -> AlarmObserveTegSummaryIllustration.CASE_11
            }
            ConnectionTypes.DP -> when (deviceType) {
                DeviceTypes.ipONEsp -> AlarmObserveTegSummaryIllustration.CASE_12
                DeviceTypes.ipTNAsolo -> AlarmObserveTegSummaryIllustration.CASE_13
                else -> AlarmObserveTegSummaryIllustration.CASE_14
            }
            else -> AlarmObserveTegSummaryIllustration.CASE_EXCEPTION
        }
    }

    /**
     * Illustration for an object in the uncritical state, depending on the affected signal.
     */
    private fun generateAlarmObserveTegSummaryIllustrationWithStateUncritical()
            : AlarmObserveTegSummaryIllustration {
        // The signal resolves in this order: affectedSignal, then the signal of lastUpdatedSignal,
        // then TEST_MODE. TEST_MODE matches neither error signal, so with both sources null an SP
        // ipONEsp object gets CASE_17.
        val affectedSignalValue = affectedSignal ?: lastUpdatedSignal?.signal ?: SignalValues.TEST_MODE

        return when (connectionType) {
            ConnectionTypes.SP -> when (deviceType) {
                DeviceTypes.ipONEsp -> when (affectedSignalValue) {
                    SignalValues.PRIMARY_CONNECTION_ERROR_IP -> AlarmObserveTegSummaryIllustration.CASE_15
                    SignalValues.SECONDARY_CONNECTION_ERROR_MOBILE -> AlarmObserveTegSummaryIllustration.CASE_16
                    else -> AlarmObserveTegSummaryIllustration.CASE_17
                }
                DeviceTypes.ipTNAsolo -> when (affectedSignalValue) {
                    SignalValues.PRIMARY_CONNECTION_ERROR_IP -> AlarmObserveTegSummaryIllustration.CASE_18
                    SignalValues.SECONDARY_CONNECTION_ERROR_MOBILE -> AlarmObserveTegSummaryIllustration.CASE_19
                    else -> AlarmObserveTegSummaryIllustration.CASE_20
                }
                else -> when (affectedSignalValue) {
                    SignalValues.PRIMARY_CONNECTION_ERROR_IP -> AlarmObserveTegSummaryIllustration.CASE_21
                    SignalValues.SECONDARY_CONNECTION_ERROR_MOBILE -> AlarmObserveTegSummaryIllustration.CASE_22
                    else -> AlarmObserveTegSummaryIllustration.CASE_23
                }
            }
            // The DP grid receives the signal already resolved above, so it applies the same
            // fallback.
            ConnectionTypes.DP ->
                generateAlarmObserveTegSummaryIllustrationWithStateUncriticalDP(affectedSignalValue)
            else -> AlarmObserveTegSummaryIllustration.CASE_EXCEPTION
        }
    }

    /**
     * @param affectedSignalValue signal that put the object into the uncritical state
     * @return illustration for an uncritical object with a DP connection
     */
    private fun generateAlarmObserveTegSummaryIllustrationWithStateUncriticalDP
        (affectedSignalValue: SignalValues)
            : AlarmObserveTegSummaryIllustration {
        // Uses the same device and signal grid as the SP branch, mapped to CASE_24 through
        // CASE_32.
        return when (deviceType) {
            DeviceTypes.ipONEsp -> when (affectedSignalValue) {
                SignalValues.PRIMARY_CONNECTION_ERROR_IP -> AlarmObserveTegSummaryIllustration.CASE_24
                SignalValues.SECONDARY_CONNECTION_ERROR_MOBILE -> AlarmObserveTegSummaryIllustration.CASE_25
                else -> AlarmObserveTegSummaryIllustration.CASE_26
            }
            DeviceTypes.ipTNAsolo -> when (affectedSignalValue) {
                SignalValues.PRIMARY_CONNECTION_ERROR_IP -> AlarmObserveTegSummaryIllustration.CASE_27
                SignalValues.SECONDARY_CONNECTION_ERROR_MOBILE -> AlarmObserveTegSummaryIllustration.CASE_28
                else -> AlarmObserveTegSummaryIllustration.CASE_29
            }
            else -> when (affectedSignalValue) {
                SignalValues.PRIMARY_CONNECTION_ERROR_IP -> AlarmObserveTegSummaryIllustration.CASE_30
                SignalValues.SECONDARY_CONNECTION_ERROR_MOBILE -> AlarmObserveTegSummaryIllustration.CASE_31
                else -> AlarmObserveTegSummaryIllustration.CASE_32
            }
        }
    }

    /**
     * Illustration for an object in the test state.
     */
    private fun generateAlarmObserveTegSummaryIllustrationWithStateTest()
            : AlarmObserveTegSummaryIllustration {
        return when (connectionType) {
            // Only ipONEsp is told apart here. ipTNAsolo and other devices both get CASE_34,
            // unlike the DP branch.
            ConnectionTypes.SP -> if (deviceType == DeviceTypes.ipONEsp)
                AlarmObserveTegSummaryIllustration.CASE_33 else
                AlarmObserveTegSummaryIllustration.CASE_34
            ConnectionTypes.DP -> when (deviceType) {
                DeviceTypes.ipONEsp -> AlarmObserveTegSummaryIllustration.CASE_35
                DeviceTypes.ipTNAsolo -> AlarmObserveTegSummaryIllustration.CASE_36
                else -> AlarmObserveTegSummaryIllustration.CASE_37
            }
            else -> AlarmObserveTegSummaryIllustration.CASE_EXCEPTION
        }
    }

    /**
     * Computes the bell flag, the signalization squares and the summary illustration.
     */
    fun generateInfoForObjectList() {
        // The bare read triggers the getter's one-time computation, so the bell flag is set before
        // the list shows it.
        isShowBell
        generateSquareInfo()
        // The illustration does not read the squares, so its place after generateSquareInfo is not
        // required.
        alarmObserveTegSummaryIllustrationStored = generateAlarmObserverTegSummaryIllustrationInfo()
    }

    // Unlike the list variant, this does not store an illustration, so
    // alarmObserveTegSummaryIllustration stays CASE_1 unless the list variant has run on this
    // instance.
    fun generateInfoForObjectDetails() {
        isShowBell
        generateSquareInfo()

        // A null alarms list is skipped. For each alarm the bare property reads only evaluate
        // their getters and throw the values away.
        alarms?.forEach {
            it.updateAcknowledged()
            it.isOwner
            it.usersWithFlagHiddenFalse
            it.refreshMemberConferenceCallList()
        }

        // A null signals list is skipped. As above, callableMembers and deadlineCCCountDown are
        // read only for their getters.
        signals?.forEach {
            it.callableMembers
            it.deadlineCCCountDown
        }
    }

    fun getInstallerInfo(): LocationDataSource? {
        // Returns the first location whose addressType is INSTALLER. It returns null when there is
        // no such location or when locations is null.
        return locations?.find { it.addressType == ObjectAddressTypes.INSTALLER }
    }

    // True when either the Ob or the Pl flippering state is one of the two ACTIVATED values; null
    // states count as not activated.
    fun isActivatedFliperring() = alarmObFlipperingState == FlipperingState.ACTIVATED_FAST_FLIPPERING
            || alarmObFlipperingState == FlipperingState.ACTIVATED_SLOW_FLIPPERING
            || alarmPlFlipperingState == FlipperingState.ACTIVATED_FAST_FLIPPERING
            || alarmPlFlipperingState == FlipperingState.ACTIVATED_SLOW_FLIPPERING

    // Same check as isActivatedFliperring but for the DETECTED values. A state can match only one
    // of these two functions at a time.
    fun isDetectedFlippering() = alarmObFlipperingState == FlipperingState.DETECTED_FAST_FLIPPERING
            || alarmObFlipperingState == FlipperingState.DETECTED_SLOW_FLIPPERING
            || alarmPlFlipperingState == FlipperingState.DETECTED_FAST_FLIPPERING
            || alarmPlFlipperingState == FlipperingState.DETECTED_SLOW_FLIPPERING

}
