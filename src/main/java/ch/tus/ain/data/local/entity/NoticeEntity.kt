package ch.tus.ain.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.objectdata.IncidentType
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.domain.model.objectdata.TestMode

/** @suppress
 * Notice. It is used to store data of objects with state notices
 **@property id auto-generated primary key
 * @property objectId identifier of the object
 * @property objectName name of the object
 * @property objectState state of the object
 * @property signal alphanumeric code
 * @property signalLabel textual description of [signal]
 * @property signalState index of the [ObjectStatuses] value of the signal
 * @property test index of the [TestMode] value
 * @property incidentType type of the incident
 * @property type type of notice
 * @property received time of received notice
 * @property processed time of processed notice
 **/
@Entity
data class NoticeEntity(
        @PrimaryKey(autoGenerate = true)
        val id : Int = 0,
        val objectId: String,
        val objectName: String,
        val objectState: Int,
        val signal: String,
        val signalLabel : String,
        val signalState: Int,
        val test: Int,
        val incidentType : IncidentType,
        @ColumnInfo(name="type", defaultValue = "")
        val type : String = "",
        val received: String = "",
        val processed: String = "",
        val ispName: String?=null,
        val ispPhoneNumber: String?=null,
        val arcDid:String? = null
){
        /** @suppress
         * Method to convert NoticeEntity to Notice
         ***/
        fun toNotice():Notice{
                // signalState and test are stored as enum ordinals. Reordering or removing
                // ObjectStatuses or TestMode constants changes the meaning of rows already saved.
                // A stored index outside the enum's range throws ArrayIndexOutOfBoundsException
                // here instead of mapping to a default. The nullable ISP and ARC fields pass
                // through unchanged, so they stay null when the row has none.
                return Notice(objectId,objectName = objectName,objectState = objectState,signal = signal,
                        signalLabel = signalLabel,signalState = ObjectStatuses.values()[signalState],
                        test = TestMode.values()[test],incidentType = incidentType,type = type,received = received,
                        processed = processed,ispName = ispName,ispPhoneNumber = ispPhoneNumber,arcDid = arcDid)
        }
}
