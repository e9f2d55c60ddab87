/*
 * Shows registered devices in a RecyclerView list, one row per RegisterDeviceModel. Each row shows
 * the device name, marks the row whose UUID matches the stored "device_id" value, and passes
 * deregister-button taps to a DeviceActionListener. The stored id is read once, when the adapter
 * is built.
 */
package devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ButtonTextBinding
import app.pushnotification.RegisterDeviceModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.SecurePrefs

class DeviceAdapter (private val listener:DeviceActionListener):
		ListAdapter<RegisterDeviceModel, DeviceAdapter.DeviceViewHolder>(DeviceDiffCallback()) {

	/**
	 * Read once at construction, so a change to the stored value is not seen by an adapter that
	 * already exists.
	 */
	private val deviceId = SecurePrefs.getInstance().getString("device_id")

	/**
	 * The view argument is not used; only the item's name and token id reach the listener.
	 */
	private fun onItemClicked(item:RegisterDeviceModel, view: View){
		listener.onDeregister(item.deviceName, item.deviceTokenID)
	}

	class DeviceViewHolder(binding: ButtonTextBinding) : RecyclerView.ViewHolder(binding.root) {
		val registeredNameView: TextView = binding.subtitleView
		val deregisterButton:Button = binding.button
		val thisDeviceView:TextView = binding.titleView
	}

	override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
		val deviceItem = getItem(position)
		// Recycled holders keep their old visibility, so both branches must set it.
		if(deviceId == deviceItem.deviceUUID){
			holder.thisDeviceView.visibility = View.VISIBLE
		}else{
			holder.thisDeviceView.visibility = View.GONE
		}
		holder.registeredNameView.text = deviceItem.deviceName
		// The listener is replaced on every bind, so a recycled button always deregisters the item
		// bound last.
		holder.deregisterButton.setOnClickListener { view -> onItemClicked(deviceItem, view) }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
		val binding = ButtonTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return DeviceViewHolder(binding).apply {
			// Styling is applied once per new holder, not on each bind.
			ThemeUtil.applyTextPrimary(deregisterButton)
		}
	}

	private class DeviceDiffCallback : DiffUtil.ItemCallback<RegisterDeviceModel>() {
		override fun areItemsTheSame(oldItem: RegisterDeviceModel, newItem: RegisterDeviceModel): Boolean {
			return oldItem == newItem
		}
		override fun areContentsTheSame(oldItem: RegisterDeviceModel, newItem: RegisterDeviceModel): Boolean {
			return oldItem.deviceUUID == newItem.deviceUUID
		}
	}
}
