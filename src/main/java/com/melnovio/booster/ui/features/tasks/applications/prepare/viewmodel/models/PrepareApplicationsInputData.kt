/*
 * Carries a total size and a list of application models across a Parcel. writeToParcel writes the
 * size, then the list length, then each model in order. The creator reads them back in that same
 * order, so any change to one side must be matched on the other.
 */
package com.melnovio.booster.ui.features.tasks.applications.prepare.viewmodel.models

import android.os.Parcel
import android.os.Parcelable
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel

data class PrepareApplicationsInputData(
    val totalSize: Long,
    val applications: List<ApplicationInfoModel>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(totalSize)
        dest.writeInt(applications.size)
        for (application in applications) {
            dest.writeParcelable(application, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PrepareApplicationsInputDataCreator()
    }

    class PrepareApplicationsInputDataCreator : Parcelable.Creator<PrepareApplicationsInputData?> {
        override fun createFromParcel(source: Parcel): PrepareApplicationsInputData {
            val totalSize = source.readLong()
            // count is the list length written before the models; the loop reads exactly that
            // many, e.g. 3 reads three models and stops when count reaches 0.
            var count = source.readInt()
            val applications = ArrayList<ApplicationInfoModel>(count)
            while (count != 0) {
                applications.add(
                    source.readParcelable<ApplicationInfoModel>(
                        PrepareApplicationsInputData::class.java.classLoader
                    ) as ApplicationInfoModel
                )
                count--
            }
            return PrepareApplicationsInputData(totalSize, applications)
        }

        override fun newArray(size: Int) =
            arrayOfNulls<PrepareApplicationsInputData>(size)
    }
}
