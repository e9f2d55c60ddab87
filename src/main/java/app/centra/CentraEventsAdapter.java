/*
 * Shows each requisition record as a row: a title and details line, a date line, a tappable third
 * line and a thumbnail. The record's title picks the third line: a phone number that opens the
 * dialer, a location that opens a map search, or a join link. Tapping the join link shows a
 * progress dialog and sends an AttendUrlRequest. Its response either opens directly as a URL or is
 * resolved again through the UrlRepository, whose LiveData result is observed with the supplied
 * lifecycle owner.
 */
package app.centra;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.constants.SabaMobileRequest;
import app.core.Resource2;
import app.core.TextExtensionsKt;
import app.handler.RemainingTimeFormatter;
import app.model2.ContactInfo2;
import app.model2.RequisitionRecord;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.helperJetpack.Status;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.ThemeUtil;

import java.util.List;

import repo.UrlRepository;

public class CentraEventsAdapter extends ArrayAdapter<RequisitionRecord>
{
	/**
	 * Used for inflating rows, starting intents and the progress and alert dialogs.
	 */
	private SPCActivity activity;
	/**
	 * The same list passed to the superclass; bindView reads rows from it by position.
	 */
	private List<RequisitionRecord> items;
	private UrlRepository repository;
	private LifecycleOwner lifecycleOwner;
	public CentraEventsAdapter(SPCActivity context, List<RequisitionRecord> objects, UrlRepository repository, LifecycleOwner lifecycleOwner)
	{
		super(context, R.layout.row_requisition, objects);
		this.activity = context;
		this.items = objects;
		this.repository = repository;
		this.lifecycleOwner = lifecycleOwner;
	}

	private SpannableString underline(CharSequence str) {
		SpannableString spannable = new SpannableString(str);
		UnderlineSpan underlineSpan = new UnderlineSpan();
		spannable.setSpan(underlineSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	/**
	 * Builds the attend-url request path by placing the given value into the centra-event path,
	 * and sends it with GET.
	 */
	class AttendUrlRequest extends SabaMobileRequest {

		AttendUrlRequest(String url) {
			super(String.format("/Saba/api/recruiting/requisition/centra-event/%s/attend-url?_dc=1391594124644", url), "GET", false, null, false);
		}

		private void retryLoad(String url) {
			loadAttendUrl(url);
		}
		@Override
		protected void onResponse(String response, RemainingTimeFormatter rtformatter) {
			// Only a non-empty response is acted on; the meeting-app check comes first, then the
			// network check.
			if (!TextUtils.isEmpty(response)) {
				if(!AppshellConfiguration.getInstance().isMeetingAppInstalled()) {
					activity.dismissProgress();
					activity.showAppUpdateDialog(activity.getResources().getString(R.string.meetingAppNotInstalled), "com.garrinix.sabameeting");
				}
				else if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {

					activity.dismissProgress();
					activity.showAlert(activity.getResources().getString(R.string.err_failed_connection));
				} else {
					// Responses that are themselves API addresses go through loadAttendUrl. That
					// call is posted to the UI thread because LiveData.observe must be called on
					// the main thread.
					if (TextExtensionsKt.isSabaApi(response)) {
						activity.runOnUiThread(() -> retryLoad(response));
					} else {
						activity.dismissProgress();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(response));
						activity.startActivity(intent);
					}
					// Tracked after both the repository path and the direct-open path, but not
					// when a check above failed.
					AnalyticsUtil.INSTANCE.trackModule("syslv000000000003836");
				}
			}
		}
		@Override
		protected void logError(String errorMessage) {
		}
	}

	private void loadAttendUrl(String url) {
		// Each call adds a new observer that lives as long as lifecycleOwner; every state the
		// LiveData emits goes to handleResponse.
		repository.loadUrl(url).observe(lifecycleOwner, resource -> handleResponse(resource));
	}

	/**
	 * SUCCESS and ERROR both dismiss the progress dialog; any other state is ignored, so the
	 * dialog stays up while loading.
	 */
	private void handleResponse(Resource2 resource) {
		if (resource.getState() == Status.SUCCESS) {
			activity.dismissProgress();
			AppshellConfiguration.getInstance().openMeetingUrl((String) resource.getValue());
		} else if (resource.getState() == Status.ERROR) {
			activity.dismissProgress();
			activity.showAlert(resource.getInfo());
		}
	}

	private void dialPhone(String phoneNum, View v) {
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call;
		// fromParts escapes the number into a tel: URI.
		Intent intent = new Intent(Intent.ACTION_DIAL,Uri.fromParts("tel",phoneNum, null));
		activity.startActivity(intent);
	}

	private void openMap(String location, View v) {
		// The location is encoded into a geo query at 0,0, so the map app searches by the
		// text.
		Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(location));
		Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		activity.startActivity(intent);
	}

	private void joinCentraEvent(String url, View v) {
		activity.showProgress(activity.getResources().getString(R.string.loading));
		// The request is sent when it is constructed
		new AttendUrlRequest(url);
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent)
	{
		// List rows always bind in the non-parent mode: template title plus the requisition's
		// display name.
		return bindView (position, convertView, parent, false);
	}

	/**
	 * With bindParent true, the title is hidden and the details and thumbnail come from the first
	 * contact. If there is no first contact, the details are empty and no thumbnail is loaded.
	 */
	public View bindView (final int position, View convertView, ViewGroup parent, final boolean bindParent)
	{
		LayoutInflater inflater = activity.getLayoutInflater ();
		ContactInfo2 contact = null;
		if (convertView == null)
		{
			// Only inflated when there is no view to reuse; every field below is reset or set so a
			// recycled row shows no leftover state.
			convertView = inflater.inflate (R.layout.row_requisition, null);
		}
		ImageView rowIcon = convertView.findViewById (R.id.row_icon);

		final RequisitionRecord todoRecord = items.get (position);
		// Reset on every bind because the In-Person and Centra branches swap the icon.
		rowIcon.setImageResource (R.drawable.calender_images);
		TextView rowTitle = convertView.findViewById (R.id.row_title);
		TextView rowDetails = convertView.findViewById (R.id.row_details);
		TextView rowDetails2 = convertView.findViewById (R.id.row_details2);
		TextView rowDetails3 = convertView.findViewById(R.id.row_details3);
		// The third line starts hidden and without a click listener; only a matching title with a
		// non-empty value below shows it again.
		rowDetails3.setTextColor(ThemeUtil.actionableColor);
		rowDetails3.setText("");
		rowDetails3.setVisibility(View.GONE);
		rowDetails3.setOnClickListener(null);
		String title = "";
		if (!bindParent)
		{
			rowTitle.setVisibility (View.VISIBLE);
			title = activity.getResources ().getString (R.string.lbl_centra_template);
			rowTitle.setText (title);
		}
		else
		{
			rowTitle.setText ("");
			rowTitle.setVisibility (View.GONE);
		}


		String detailsText = "";
		if (!bindParent)
		{
			detailsText = todoRecord.getRequisition ().getDisplayName ();
			rowDetails.setText (detailsText);
		}
		else
		{
			List<ContactInfo2> stages = todoRecord.getContacts ();
			if (stages != null && ! stages.isEmpty ())
			{
				contact = stages.get (0);
				if (contact != null && contact.getFirstName() != null)
					detailsText = contact.getFirstName ();
			}
			rowDetails.setText (detailsText);
		}
		rowDetails2.setText (todoRecord.getCode().getDateTime());

		// The title is compared ignoring case, so "telephonic" also matches; a null title would
		// throw here.
		if(todoRecord.getTitle().equalsIgnoreCase("Telephonic")) {
			String phoneNo = "";
			if(!TextUtils.isEmpty(todoRecord.getPhoneNumber())) {
				phoneNo = todoRecord.getPhoneNumber();
			} else {
				// The mobile number is used only when the phone number is null or empty.
				phoneNo = todoRecord.getMobileNumber();
			}
			if(!TextUtils.isEmpty(phoneNo)) {
				rowDetails3.setVisibility(View.VISIBLE);
				rowDetails3.setText(underline(phoneNo));
				// The number is still shown underlined without a dialer app, but it is not
				// clickable.
				if (AppshellConfiguration.getInstance().hasDialPackage()) {
					// Copied into an effectively final local because phoneNo is reassigned above
					// and cannot be captured by the lambda.
					String phne = phoneNo;
					rowDetails3.setOnClickListener(v -> dialPhone(phne, v));
				}
			}
		} else if (todoRecord.getTitle().equalsIgnoreCase("In-Person")) {
			String location = todoRecord.getLocation();
			if(!TextUtils.isEmpty(location)) {
				rowDetails3.setVisibility(View.VISIBLE);
				rowIcon.setImageResource(R.drawable.location_icon);
				rowDetails3.setText(underline(location));
				rowDetails3.setOnClickListener(v -> openMap(location, v));
			}
		} else if(todoRecord.getTitle().equalsIgnoreCase("Centra")) {
			String meetUrl = todoRecord.getMeetingUrl();
			if(!TextUtils.isEmpty(meetUrl)) {
				rowDetails3.setVisibility(View.VISIBLE);
				rowIcon.setImageResource(R.drawable.meet);
				SpannableStringBuilder builder = new SpannableStringBuilder();
				builder.append(activity.getString(R.string.lbl_join_centra_event));
				ForegroundColorSpan red1 = new ForegroundColorSpan(Color.parseColor("#333333"));
				// The offsets assume the join label is at least 25 characters. The first 24 are
				// dark grey, the underline starts at 24, and the actionable colour starts at 25.
				builder.setSpan(red1, 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new UnderlineSpan(), 24 , builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ForegroundColorSpan red = new ForegroundColorSpan(ThemeUtil.actionableColor);
				builder.setSpan(red, 25, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				rowDetails3.setText(builder);
				rowDetails3.setOnClickListener(v -> joinCentraEvent(meetUrl, v));
			}
		}

		CircleImageView rowImage = convertView.findViewById (R.id.row_image);
		String rowImageUrl = todoRecord.getRequisition ().getPictureUrl ();
		if (bindParent)
		{
			if (contact != null)
				rowImageUrl = todoRecord.getJsonString(contact.getLastName());
			else
				rowImageUrl = "";
		}
		// A null address becomes "" before it reaches loadThumbnail.
		rowImageUrl = rowImageUrl != null? rowImageUrl : "";

		if (!bindParent)
		{
			AppshellConfiguration.getInstance().loadThumbnail(rowImage, rowImageUrl, false);
		}
		else
		{
			if (contact != null)
			{
				AppshellConfiguration.getInstance().loadThumbnail(rowImage, rowImageUrl, false);
			}
		}
		return convertView;
	}
}
