package app.syleto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.callback.ErrorCommand;
import app.core.Resource2;
import app.core.SabaViewModelProviders;
import app.json2.JsonParser;
import app.model2.CourseSettings;
import app.model2.JsonUtils;
import app.model2.LocalizedDate;
import app.model2.OrderChargeSummary;
import app.model2.OrderMetaBean;
import app.registration.customfields.CustomFieldLovFragment;
import app.registration.customfields.RegistrationCustomFieldsViewModel;
import app.response.OrderHandler;
import app.tracking.ScreenContract;
import api.request.DropEnrollmentPostRequest;
import api.request.SubmitOrderRequest;
import com.garrinix.util.SpaceItemDecoration;
import registerdrop.ui.lov.SingleChoiceLovAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garrinix.screens.goals.createGoal.ChoiceList;
import com.garrinix.screens.goals.createGoal.CreateGoalViewModel;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.screens.learning.registerDrop.ui.adapter.CustomFieldListAdapter;
import com.garrinix.screens.learning.registerDrop.ui.adapter.RegistrationQuestionCustomFieldAdapter;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppShellConstants;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.DatePickerDialog2;
import com.garrinix.util.ESignatureUtil;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;
import com.squareup.moshi.JsonAdapter;

import kotlin.Pair;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment passes itself as the listener to the date picker, the e-signature helper, the
 * registration field adapter and the list-of-values adapter, so the interface methods further down
 * are its entry points from those components.
 */
@SuppressLint({"ValidFragment", "FragmentLiveDataObserve"})
public class RegisterDropCustomFragment extends BaseFragment implements DatePickerDialog2.DatePickerListener, ScreenContract, ESignatureUtil.AuditCallback, RegistrationQuestionCustomFieldAdapter.ClickHandler,
        SingleChoiceLovAdapter.LovSelectionListener {

    // These four views belong to the bottom sheet and are assigned in initBottomSheet.
    // populateLovs dereferences them, so it must not run before onViewCreated.
    private RecyclerView lovRecyclerView;
    private BottomSheetDialog bottomSheetDialog;
    private SingleChoiceLovAdapter lovAdapter;
    private AppCompatTextView emptyView, lovTitle;

    // Read from the shared configuration when the fragment object is constructed. It is used for
    // progress display and resources in the drop and validation paths.
    private SPCActivity activity6 = AppshellConfiguration.getInstance().getSpcActivity();
    // Supplies the attributes, the map of custom values and the drop order details. It is set by
    // the constructor, or parsed from the ORDER_META_BEAN argument in onCreate when still null.
    private OrderMetaBean orderMetaBean;
    private String orderId, orderItemId;
    // Receives results when there is no target fragment. onCreate sets it to null whenever a
    // target fragment is present, so results go to one destination or the other.
    private Handler.Callback callback;
    // Compared against the codes 148, 151, 152 and 153 throughout. A value of 0 is treated as
    // unset, and onCreate then reads it from the TYPE argument.
    private short orderType;
    // Kept across view recreation. onCreateView inflates the layout and runs setupViews only while
    // this is still null.
    private View rootView;
    private Fragment targetFragment;
    private RegistrationQuestionsModel registrationModel;

    private RegistrationQuestionCustomFieldAdapter registrationFieldAdapter;
    private CustomFieldListAdapter customFieldListAdapter;

    // Assigned in buildPostBody just before formatValue runs, which then uses it as the input
    // pattern for date values.
    private String dateFormatPattern;
    // Created by startESignature. cancelESignature does nothing until it exists.
    private ESignatureUtil eSignatureUtil;

    // Handed to the view model provider in onActivityCreated to build both view models.
    ViewModelProvider.Factory viewModelFactory;
    // Loads choice lists for attributes that carry a description; see onCustomFieldSelected.
    CreateGoalViewModel createGoalViewModel;

    // Holds the currently selected field and value together with their list positions. It also
    // fetches list-of-values data, validates required fields and posts the registration update.
    RegistrationCustomFieldsViewModel customFieldViewModel;

    // Used when the framework recreates the fragment. All state then comes from the arguments in
    // onCreate.
    public RegisterDropCustomFragment() {
    }

    // Values set here take precedence: onCreate fills from the arguments only the fields that are
    // still null, or 0 for the type.
    public RegisterDropCustomFragment(OrderMetaBean orderMetaBean, String orderId, Handler.Callback callback, short type, String orderItemId) {
        this.orderMetaBean = orderMetaBean;
        this.orderId = orderId;
        this.callback = callback;
        this.orderType = type;
        this.orderItemId = orderItemId;
    }

    // Negative button of the cancellation confirmation. It also dismisses the progress that
    // submitDrop showed before opening the dialog.
    private void onCancelClicked(DialogInterface dialog, int which) {
        activity6.dismissProgress();
        dialog.dismiss();
    }

    // Positive button of the cancellation confirmation. It submits with the same 148/147 pair that
    // submitDrop uses for order type 148.
    private void onConfirmClicked(String body, DialogInterface dialog, int which) {
        dialog.dismiss();
        submitRegistration(body, 148, 147);
    }


    // The meta bean and registration model are stored as JSON in the arguments so onCreate can rebuild
    // them after recreation. No callback is stored in the arguments.
    public static RegisterDropCustomFragment newInstance(OrderMetaBean metaBean, String orderId, short type, RegistrationQuestionsModel registrationModel, String orderItemId) {
        RegisterDropCustomFragment customDropDialog = new RegisterDropCustomFragment();
        JsonAdapter<OrderMetaBean> jsonAdapter = JsonParser.getMoshi().adapter(OrderMetaBean.class);
        JsonAdapter<RegistrationQuestionsModel> jsonAdapter2 = JsonParser.getMoshi().adapter(RegistrationQuestionsModel.class);
        // With nullSafe, a null bean is written as the JSON text null, and the nullSafe reader in
        // onCreate turns that back into null.
        String json = jsonAdapter.nullSafe().toJson(metaBean);
        String json2 = jsonAdapter2.nullSafe().toJson(registrationModel);
        Bundle arguments = new Bundle();
        arguments.putString("ORDER_META_BEAN", json);
        arguments.putString("ORDER_ID", orderId);
        // Read back in onCreate only when orderType is still 0, so a type passed to the
        // constructor is not overwritten.
        arguments.putShort("TYPE", type);
        arguments.putString("REG_QUESTION_MODEL", json2);
        arguments.putString("ORDER_ITEM_ID", orderItemId);
        customDropDialog.setArguments(arguments);
        return customDropDialog;
    }


    // A new adapter is built on every call, bound to the third argument and to this fragment as
    // the selection listener. Callers pass the field's current value there. A null or empty list
    // shows the empty view in place of the list. When the sheet is not shown, the stored selection
    // is re-applied from the new list, unless shouldAutoSelect is set.
    private void populateLovs(List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov> lovValues,
                              boolean showBottomSheet,
                              boolean shouldAutoSelect,
                              String customFieldId,
                              String customFieldTitle) {

        lovAdapter = new SingleChoiceLovAdapter(customFieldId, this);
        lovTitle.setText(customFieldTitle);
        // In the empty case the recycler keeps whatever adapter it had before, and only its
        // visibility changes.
        if (lovValues == null || lovValues.isEmpty()) {
            lovAdapter.submitList(null);
            lovRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            lovRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            emptyView.setVisibility(View.GONE);
            lovRecyclerView.setVisibility(View.VISIBLE);
            lovRecyclerView.setAdapter(lovAdapter);
            lovAdapter.submitList(lovValues);
        }

        if (showBottomSheet) {
            showBottomSheet();
        } else {
            applyFirstMatchingLov(lovValues, shouldAutoSelect);
        }
    }


    // Adds the field editor into fragment_container of the host activity's fragment manager with a
    // back stack entry. Results posted under REQUEST_LOV_CODE are handled by onLovRefresh.
    private void showCustomFieldDialog(RegistrationQuestionsModel.CustomField customField, int position) {
        CustomFieldLovFragment fragment = CustomFieldLovFragment.newInstance(customField, position);
        FragmentUtils.addFragmentWithBackStackName(R.id.fragment_container,
                this.requireActivity().getSupportFragmentManager(), fragment, null);
    }

    // Each call creates a new helper with request code 333 and this fragment as the audit
    // callback, replacing any earlier helper.
    private void startESignature() {
        this.eSignatureUtil = new ESignatureUtil(this, (short) 333);
        this.eSignatureUtil.openAuditForm();
    }

    // Called from onItemClick before the sheet is dismissed.
    private void applyLovSelection(RegistrationQuestionsModel.CustomField.ListOfVals.Lov lov) {
        // The flag picks which view-model pair receives the choice. One pair is the current value
        // and value position set by onCustomFieldSelected; the other is the current field and
        // field position set by onInputClick. If either member of the pair is null, the
        // choice is dropped.
        if (!lov.isCustomFieldFlow()) {
            RegistrationQuestionsModel.CustomField field = customFieldViewModel.getCurrentField().getValue();
            Integer position = customFieldViewModel.getCurrentFieldPosition().getValue();
            if (field != null && position != null) {
                applyLovValue(field, position, lov.getDisplayName(), lov.getId());
            }
        } else {
            CourseSettings value = customFieldViewModel.getCurrentValue().getValue();
            Integer valuePosition = customFieldViewModel.getCurrentValuePosition().getValue();
            if (value != null && valuePosition != null) {
                applyListValue(value, valuePosition, lov.getDisplayName(), lov.getId());
            }
        }
    }

    // Used when the list is refreshed without showing the sheet. It restores the field's stored
    // selection from the fresh list.
    private void applyFirstMatchingLov(List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov> lovValues, boolean shouldAutoSelect) {

        if (shouldAutoSelect) {
            return;
        }

        RegistrationQuestionsModel.CustomField field = customFieldViewModel.getCurrentField().getValue();
        Integer position = customFieldViewModel.getCurrentFieldPosition().getValue();

        if (field != null && position != null) {
            String selectedId = field.getSelectedLovId();
            // Keeps the first lov whose id equals the stored id. With ids A, B, B and a stored B,
            // the first B is applied. Objects.equals lets a null stored id match a lov whose id is
            // null.
            Optional<RegistrationQuestionsModel.CustomField.ListOfVals.Lov> selectedLov =
                    lovValues.stream()
                            .filter(lov -> Objects.equals(lov.getId(), selectedId))
                            .reduce((lov1, lov2) -> lov1);

            if (selectedLov.isPresent()) {
                applyLovValue(field, position, selectedLov.get().getDisplayName(), selectedLov.get().getId());
            } else {
                // When the stored id is no longer in the list, the field's display value and id
                // are cleared to empty strings.
                applyLovValue(field, position, "", "");
            }
        }
    }



    // Runs once from onViewCreated. The sheet layout is inflated without a parent, so on phones
    // its layout params and margins are set here explicitly.
    private void initBottomSheet() {
        View sheetView = getLayoutInflater().inflate(R.layout.layout_single_choice_list, null);

        // Add outer margins on phones
        AppshellConfiguration app = AppshellConfiguration.getInstance();
        if (!app.isTablet()) {
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int marginX = (int) AppContext.getResources().getDimension(R.dimen.horizontal_gap);
            int marginY = (int) AppContext.getResources().getDimension(R.dimen.vertical_gap);
            params.setMargins(marginX, marginY, marginX, marginY);
            sheetView.setLayoutParams(params);
        }


        lovRecyclerView = sheetView.findViewById(R.id.lov_recycler_view);
        AppCompatImageView closeButton = sheetView.findViewById(R.id.close_button);
        emptyView = sheetView.findViewById(R.id.empty_view);
        lovTitle = sheetView.findViewById(R.id.lov_title);
        closeButton.setOnClickListener(this::onBottomSheetClose);

        // The recycler starts visible with the empty view hidden. populateLovs then switches
        // between the two for each list it shows.
        lovRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        emptyView.setVisibility(View.GONE);
        lovRecyclerView.setVisibility(View.VISIBLE);

        // Cancelable, so the back key or a touch outside the sheet dismisses it as well as the
        // close button.
        bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.SabaBottomSheetDialog);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.setCancelable(true);
    }

    private void showBottomSheet() {
        // The dialog exists only after initBottomSheet has run from onViewCreated; earlier calls do nothing.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            // Peek height comes from getPeekHeight, which is 70 percent of the screen height.
            bottomSheetDialog.getBehavior().setPeekHeight(getPeekHeight());
            bottomSheetDialog.show();
        }
    }

    // Fills the policy section from two sources. Policy and tax text come from the policy JSON;
    // program name, order number, status and total come from the charge summary. The detailed
    // charge table is filled only for external users.
    private void bindCancellationPolicy(OrderChargeSummary summary, JSONObject policy) throws JSONException {
        TextView policyText, taxText, program_name, order_number, order_status, totalPrice, feeText;

        policyText = rootView.findViewById(R.id.policy_text);
        taxText = rootView.findViewById(R.id.tax_text);
        String policyString = JsonUtils.getString2("policyString", policy);
        String taxString = JsonUtils.getString2("taxString", policy);

        policyText.setText(policyString);
        // A null or empty tax string hides the tax line instead of showing blank text.
        if (taxString == null || taxString.equals("")) {
            taxText.setVisibility(View.GONE);
        } else {
            taxText.setText(taxString);
        }

        program_name = rootView.findViewById(R.id.program_name);
        order_number = rootView.findViewById(R.id.order_number);
        order_status = rootView.findViewById(R.id.order_status);
        totalPrice = rootView.findViewById(R.id.total_price);
        feeText = rootView.findViewById(R.id.total_fee);

        // Program name comes from part.displayName of the first order item. Any parsing failure is
        // logged and the view keeps its layout text.
        try {
            JSONArray itemArr = new JSONArray(summary.getOrderItemsJson());
            JSONObject itemObj = itemArr.getJSONObject(0);
            JSONObject partObj = itemObj.getJSONObject("part");
            program_name.setText(partObj.getString("displayName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        order_number.setText(summary.getOrderNumber());
        order_status.setText(summary.getOrderStatus());

        // Inserts the currency ISO code into the total_fee format string.
        feeText.setText(String.format(AppContext.getResources().getString(R.string.total_fee), summary.getTotalPriceIsocode()));
        totalPrice.setText(summary.getTotalPrice());

        SecurePrefs securePrefs = SecurePrefs.getInstance();
        // Boolean.valueOf(String) is true only for "true" in any case. A missing preference or any
        // other text gives false, which hides the charge table.
        Boolean isExternal = Boolean.valueOf(securePrefs.getString("IS_USER_EXTERNAL"));
        if (isExternal == false) {
            TableLayout tableLayout = rootView.findViewById(R.id.table_layout);
            tableLayout.setVisibility(View.GONE);
        } else {
            TextView item_status, profile_discount,
                    total_drop_charges_before_tax, total_tax_on_drop_charges, total_drop_charges, final_amount_to_refund;


            item_status = rootView.findViewById(R.id.item_status);

            profile_discount = rootView.findViewById(R.id.profile_discount);
            total_drop_charges_before_tax = rootView.findViewById(R.id.total_drop_charges_before_tax);
            total_tax_on_drop_charges = rootView.findViewById(R.id.total_tax_on_drop_charges);
            total_drop_charges = rootView.findViewById(R.id.total_drop_charges);
            final_amount_to_refund = rootView.findViewById(R.id.final_amount_to_refund);

            item_status.setText(summary.getItemStatusDescription());

            String profileDiscountValue = summary.getProfileDiscountValue();
            // A null discount hides the whole row by hiding the text view's parent.
            if (profileDiscountValue != null) {
                profile_discount.setText(summary.getProfileDiscountValue());
            } else {
                ((View) profile_discount.getParent()).setVisibility(View.GONE);
            }
            total_drop_charges_before_tax.setText(summary.getTotalDropChargesBeforeTax());
            total_tax_on_drop_charges.setText(summary.getTotalTaxOnDropCharges());
            total_drop_charges.setText(summary.getTotalDropCharges());
            final_amount_to_refund.setText(summary.getFinalAmountToRefund());
        }
    }

    // Shown for order type 153 before submitting. The progress from submitDrop stays up until one
    // of the two buttons is pressed.
    private void showCancelConfirmation(String body) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(AppContext.getResources().getString(R.string.cancellation_fee));
        builder.setMessage(AppContext.getResources().getString(R.string.refund_msg));

        builder.setPositiveButton(AppContext.getResources().getString(R.string.res_yes_confirm), (dialog, which) -> RegisterDropCustomFragment.this.onConfirmClicked(body, dialog, which));
        builder.setNegativeButton(AppContext.getResources().getString(R.string.no), (dialog, which) -> RegisterDropCustomFragment.this.onCancelClicked(dialog, which));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        ThemeUtil.styleAlertDialog(alertDialog);
    }

    // type and transTypeId are the two codes chosen in submitDrop, for example 140 and 144 for the
    // default case. Without a target fragment the body goes into a SubmitOrderRequest whose
    // OrderHandler carries the callback. With a target fragment the same values are packed into an
    // Intent and given to the target's onActivityResult with the target request code.
    private void submitRegistration(String body, int type, int transTypeId) {
        // A null orderId only logs and returns. updateSubmitVisibility is not reached in that
        // case.
        if (orderId == null) {
            LogUtil.logLong("RegisterDropCustomFragment", " The orderId is nulll.......... Returning------------->");
            return;
        }

        if (targetFragment == null) {
            new SubmitOrderRequest(orderId, type, new OrderHandler(callback, transTypeId), body);
        } else {
            Intent intent = new Intent();
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("ORDER_TYPE", type);
            intent.putExtra("POST_DATA", body);
            intent.putExtra("PAYMENT_TYPE", transTypeId);
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        updateSubmitVisibility();
    }

    // Both the UI string and the API default receive the display name, while the lov id is kept
    // separately as the selected id that applyFirstMatchingLov matches later.
    private void applyLovValue(RegistrationQuestionsModel.CustomField customField, Integer position, String displayName, String id) {
        customField.setUiStringValue(displayName);
        customField.setDefaultApiValue(displayName);
        customField.setSelectedLovId(id);
        // Phones refresh the whole list. Tablets notify only the changed position and pass the
        // field as a payload.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            registrationFieldAdapter.notifyDataSetChanged();
        } else {
            registrationFieldAdapter.notifyItemChanged(position, customField);
        }
    }

    // Message, footer and selected key all receive the display name. buildPostBody reads the
    // selected key for string attributes that have a description, and the message for the other
    // attributes.
    private void applyListValue(CourseSettings settings, Integer position, String displayName, String id) {
        settings.setMessage(displayName);
        settings.setFooter(displayName);
        settings.setSelectedKey(displayName);
        customFieldListAdapter.notifyItemChanged(position, settings);
    }

    // Returns the JSON built by the view model only when orderItemId is set and every required
    // field passes. On a failed check it shows the message carried in the pair's second value,
    // dismisses progress and returns null. With a null orderItemId it returns null without a
    // message, so SubmitClickListener sends nothing.
    private String validateCustomFields() {
        List<RegistrationQuestionsModel.CustomField> customFields = registrationFieldAdapter.getCurrentList();

        if (orderItemId != null) {
            Pair<Boolean, String> validationResult = customFieldViewModel.validateRequiredFields(customFields);
            if (validationResult.getFirst()) {
                return customFieldViewModel.buildCustomValuesJson(customFields, orderItemId, customFieldViewModel.getDateFormatter());
            } else {
                activity.showAlert(validationResult.getSecond());
                activity.dismissProgress();
            }
            return null;
        }
        return null;
    }

    // Any exception from buildPostBody is logged and leaves body null, so nothing is shown or
    // sent. A null return after a failed validation has the same effect.
    private void submitDrop() {
        String body = null;
        // Create post body
        try {
            body = buildPostBody();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (body != null) {
            // Progress is shown before dispatching. The dispatch goes as follows: type 148 submits
            // with 148/147, type 153 first asks for confirmation, and every other type submits
            // with 140/144.
            activity6.showProgress(AppContext.getResources().getString(R.string.processing));
            // Submit order

            if (orderType == 148) {
                submitRegistration(body, 148, 147);
            } else if (orderType == 153) {
                showCancelConfirmation(body);
            } else {
                submitRegistration(body, 140, 144);
            }
        }
    }

    // Scans the order items in order and returns cancellationPolicyInfo of the first item whose
    // registration id equals orderId. It returns null when no item matches, which keeps the policy
    // section hidden.
    private JSONObject findCancellationPolicy(JSONArray itemsArr, String orderId) throws JSONException {
        for (int i = 0; i < itemsArr.length(); i++) {
            JSONObject itemObj = itemsArr.getJSONObject(i);
            JSONObject regObj = (JSONObject) JsonUtils.getObject("registration", itemObj);

            String id = JsonUtils.getString2("id", regObj);
            if (id.equals(orderId)) {
                return (JSONObject) JsonUtils.getObject("cancellationPolicyInfo", itemObj);
            }
        }

        return null;
    }


    // Does nothing before initBottomSheet has created the dialog.
    public void dismissBottomSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    // Decides what the form shows: the attribute list, the registration fields, the submit caption
    // and action, and either the cancellation policy or an immediate e-signature start. It runs
    // only on the first inflation of rootView.
    private void setupViews(LayoutInflater inflater) throws JSONException {
        // Cancellation policy
        LinearLayout policyGrp = rootView.findViewById(R.id.policy_group);
        // Hidden by default. It becomes visible only when a matching policy is found further down.
        policyGrp.setVisibility(View.GONE);

        LinearLayout registrationFieldsGroup = rootView.findViewById(R.id.fields_group);
        RecyclerView attributesRecyclerView = rootView.findViewById(R.id.attributes_recycler_view);
        RecyclerView registrationFieldsRecyclerView = rootView.findViewById(R.id.user_fields_recycler_view);
        boolean showCustomFields;

        if (orderMetaBean != null && orderMetaBean.getCustomValues() != null) {
            // Order type 151 shows the attributes only when the drop order details exist and
            // enable drop custom fields. Types 152, 153 and 148 always show them when custom
            // values exist.
            showCustomFields = (orderType == 151 &&
                    (orderMetaBean.getDropOrderDetails() != null &&
                            (orderMetaBean.getDropOrderDetails().isDropRegistrationCustomFieldEnabled())))
                    || orderType == 152
                    || orderType == 153
                    || orderType == 148;

            if (showCustomFields) {
                for (int i = 0; i < orderMetaBean.getAttributes().length; i++) {
                    // The loop runs over every attribute. Each footer gets the value stored
                    // under the attribute's own id, or null when absent.
                    CourseSettings settings = orderMetaBean.getAttributes()[i];
                    String id = settings.getId();
                    settings.setFooter(orderMetaBean.getCustomValues().get(id));
                }
                // Taps on an attribute go to onCustomFieldSelected.
                customFieldListAdapter = new CustomFieldListAdapter(activity, this::onCustomFieldSelected);

                // Tablets use a single column. Phones use a two-column grid with spacing between
                // the items.
                if (AppshellConfiguration.getInstance().isTablet()) {
                    attributesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                } else {
                    attributesRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                    attributesRecyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.between_gap_15)));
                }
                attributesRecyclerView.setNestedScrollingEnabled(false);
                attributesRecyclerView.setAdapter(customFieldListAdapter);
                // Arrays.asList is a view over the attributes array, so the list items are the
                // same CourseSettings objects as orderMetaBean's attributes, including the footers
                // just set.
                customFieldListAdapter.submitList(Arrays.asList(orderMetaBean.getAttributes()));
            } else {
                ((View) attributesRecyclerView.getParent()).setVisibility(View.GONE);
            }
        } else {
            // Without custom values the attribute list itself is hidden. Its parent stays visible
            // only when a registration model exists.
            if (registrationModel != null) {
                ((View) attributesRecyclerView.getParent()).setVisibility(View.VISIBLE);
                attributesRecyclerView.setVisibility(View.GONE);
            } else {
                ((View) attributesRecyclerView.getParent()).setVisibility(View.GONE);
            }
            // Leaving this false lets the policy check below hide the registration fields and
            // start the e-signature when the ecommerce service is off.
            showCustomFields = false;
        }
        if (registrationModel != null && registrationModel.getCustomFields() != null) {
            boolean editable = false;
            // Editable only when hasLovEditPriv is Boolean.TRUE; null counts as not
            // editable.
            if (registrationModel != null && Boolean.TRUE.equals(registrationModel.getHasLovEditPriv())) {
                editable = true;
            }
            // Input taps go to onInputClick and icon taps go to onIconClick.
            registrationFieldAdapter = new RegistrationQuestionCustomFieldAdapter(activity, editable, this);
            if (AppshellConfiguration.getInstance().isTablet()) {
                registrationFieldsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            } else {
                registrationFieldsRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                registrationFieldsRecyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.between_gap_15)));
            }
            registrationFieldsRecyclerView.setNestedScrollingEnabled(false);
            registrationFieldsRecyclerView.setAdapter(registrationFieldAdapter);
            registrationFieldAdapter.submitList(registrationModel.getCustomFields());

        } else {
            ((View) registrationFieldsRecyclerView.getParent()).setVisibility(View.GONE);
        }
        // Submit and Cancel drop buttons
        Button submitBtn = rootView.findViewById(R.id.submit_btn);
        ThemeUtil.applyAccentTextStyle(submitBtn);
        TextView custDescText = rootView.findViewById(R.id.cust_desc);
        // Caption and submit action depend on the order type
        if (orderType == 148 || orderType == 152
                || orderType == 153) {
            custDescText.setText(AppContext.getResources().getString(R.string.instructions));
            submitBtn.setText(AppContext.getResources().getString(R.string.register));
            submitBtn.setOnClickListener(new SubmitClickListener());

        } else if (orderType == 151) {
            custDescText.setText(AppContext.getResources().getString(R.string.res_21021042));
            submitBtn.setText(AppContext.getResources().getString(R.string.retry_signature));
            submitBtn.setOnClickListener(this::onSignatureRetryClick);
        }
        Button cancelBtn = rootView.findViewById(R.id.btn_cancel);
        ThemeUtil.applyAccentTextStyle(cancelBtn);
        // The cancel button is wired for every order type.
        cancelBtn.setOnClickListener(this::onCancelDropClick);


        // Check for cancellation policy
        if (orderMetaBean != null) {
            OrderChargeSummary summary = orderMetaBean.getDropOrderDetails();
            if (summary != null) {
                AppshellConfiguration configuration = AppshellConfiguration.getInstance();
                if (configuration.getAppCallbacks().isEcommerceServiceOn()) {
                    // Find the cancellation policy of this order
                    JSONArray itemsArr = new JSONArray(summary.getOrderItemsJson());
                    JSONObject policyObj = findCancellationPolicy(itemsArr, orderId);
                    if (policyObj != null) {
                        policyGrp.setVisibility(View.VISIBLE);
                        bindCancellationPolicy(summary, policyObj);
                    }
                } else {
                    policyGrp.setVisibility(View.GONE);
                    if (!showCustomFields) {
                        registrationFieldsGroup.setVisibility(View.GONE);
                        startESignature();
                    }
                }
            }
        }
    }

    // Checks one attribute value and returns false after showing an alert for the first rule that
    // fails. An enabled field is treated as required. The label, compared ignoring case, selects
    // the kind of bounds check. A non-numeric Integer or Real value throws NumberFormatException,
    // which leaves through buildPostBody to the catch in submitDrop or submitAudit.
    private boolean validateField(String value, CourseSettings field) {

        if (field.isEnabled()) {
            if (value == null || value.equals("")) {
                this.activity.showAlert("'" + field.getCode() + "'" + " " + activity6.getResources().getString(R.string.error_empty_data));
                return false;
            }
        }

        if (field.getLabel().equalsIgnoreCase("Integer")) {
            if (value != null && !value.equals("")) {
                int val = Integer.parseInt(value);
                // For Integer fields count is the upper bound and position is the lower bound, and
                // each is checked only when it is above zero. With count 10 and value "12", the
                // message replaces %%P%% with the field code and %%R%% with 10.
                if (field.getCount() > 0 && val > field.getCount()) {
                    String msg = AppContext.getResources().getString(R.string.res_18002236);
                    msg = msg.replace("%%P%%", field.getCode());
                    msg = msg.replace("%%R%%", String.valueOf(field.getCount()));
                    this.activity.showAlert(msg);
                    return false;
                }

                if (field.getPosition() > 0 && val < field.getPosition()) {
                    String msg = AppContext.getResources().getString(R.string.res_18002241);
                    msg = msg.replace("%%P%%", field.getCode());
                    msg = msg.replace("%%R%%", String.valueOf(field.getPosition()));
                    this.activity.showAlert(msg);
                    return false;
                }
            }
        } else if (field.getLabel().equalsIgnoreCase("Real")) {
            if (value != null && !value.equals("")) {
                double val = Double.valueOf(value);
                // Real fields use weight as the upper bound and score as the lower bound, each
                // checked only when positive.
                if (field.getWeight() > 0 && val > field.getWeight()) {
                    String msg = AppContext.getResources().getString(R.string.res_18002236);
                    msg = msg.replace("%%P%%", field.getCode());
                    msg = msg.replace("%%R%%", String.valueOf(field.getWeight()));
                    this.activity.showAlert(msg);
                    return false;
                }

                if (field.getScore() > 0 && val < field.getScore()) {
                    String msg = AppContext.getResources().getString(R.string.res_18002241);
                    msg = msg.replace("%%P%%", field.getCode());
                    msg = msg.replace("%%R%%", String.valueOf(field.getScore()));
                    this.activity.showAlert(msg);
                    return false;
                }
            }
        } else if (field.getLabel().equalsIgnoreCase("String")) {
            // String fields use rank as the maximum length. With rank 5 and value "abcdef", the
            // length 6 fails.
            if (field.getRank() > 0 && value != null && value.length() > field.getRank()) {
                String msg = AppContext.getResources().getString(R.string.res_18002240);
                msg = msg.replace("%%P%%", field.getCode());
                msg = msg.replace("%%R%%", String.valueOf(field.getRank()));
                this.activity.showAlert(msg);
                return false;
            }
        }

        return true;
    }

    // The label must be a key of AppShellConstants.sqlTypes after upper-casing, so "date" is
    // looked up as "DATE" and the Integer result is unboxed.
    private int getTypeCode(String type) {
        return AppShellConstants.sqlTypes.get(type.toUpperCase());
    }

    private int getPeekHeight() {
        int peekHeight;
        try {
            int height = this.requireActivity().getResources().getDisplayMetrics().heightPixels;
            // Peek height is 70% of the screen height, so 2000 px gives 1400 px. If reading the
            // height throws, 500 dp converted by AppContext.dpToPx is used instead.
            peekHeight = (int) (height * 0.7);
        } catch (Exception e) {
            peekHeight = (int) AppContext.dpToPx(500);
        }
        return peekHeight;
    }

    // Each call attaches a new observer, with the fragment rather than its view as the lifecycle
    // owner. Results go to handleRegistrationQuestions with the given showDialog flag.
    private void observeCustomField(RegistrationQuestionsModel.CustomField customField, boolean showDialog) {
        customFieldViewModel.fetchLovValues(customField.getListOfVals().getLovId())
                .observe(this, resource -> handleRegistrationQuestions(showDialog, customField, resource));
    }

    // Builds the request body in two passes. First it collects one raw value per attribute list
    // position. Then it emits a CustomAttributeValueDetail for each attribute whose id appears in
    // the custom values map. It returns null after a failed validation and throws on the other
    // failures, which its callers catch.
    private String buildPostBody() throws Exception {
        // Read all values in user fields list
        List<String> valuesList = new ArrayList<>();
        CourseSettings[] attributes = null;
        if (orderMetaBean != null) {
            attributes = orderMetaBean.getAttributes();
        }
        // The attribute list was filled from the same attributes array in setupViews, so
        // attributes is non-null and at least as long as the list here.
        if (customFieldListAdapter != null && !customFieldListAdapter.getCurrentList().isEmpty()) {
            for (int i = 0; i < customFieldListAdapter.getCurrentList().size(); i++) {
                CourseSettings settings = attributes[i];
                // Labels are compared here with exact lowercase text, whereas formatValue compares
                // them ignoring case.
                if (settings.getLabel().equals("date")) {
                    CourseSettings field = customFieldListAdapter.getCurrentList().get(i);
                    if (field != null) {
                        valuesList.add(field.getMessage());
                    }
                } else if (settings.getLabel().equals("boolean")) {
                    CourseSettings field = customFieldListAdapter.getCurrentList().get(i);
                    if (field != null) {
                        if (field.isDone()) {
                            valuesList.add("true");
                        } else {
                            valuesList.add("false");
                        }
                    }
                } else if (settings.getLabel().equals("string")) {
                    // A string attribute with a description is backed by a choice list, so its
                    // chosen key is sent, or an empty string when nothing has been chosen.
                    if (settings.getDescription() != null) {
                        if (settings.getSelectedKey() != null)
                            valuesList.add(settings.getSelectedKey());
                        else {
                            valuesList.add("");
                        }
                    } else {
                        CourseSettings field = customFieldListAdapter.getCurrentList().get(i);
                        if (field != null) {
                            valuesList.add(field.getMessage());
                        }
                    }
                } else if (settings.getLabel().equals("time")) {
                    // Time attributes always contribute an empty value, which formatValue turns
                    // into null.
                    CourseSettings field = customFieldListAdapter.getCurrentList().get(i);
                    if (field != null) {
                        valuesList.add("");
                    }
                } else {
                    CourseSettings field = customFieldListAdapter.getCurrentList().get(i);
                    if (field != null) {
                        valuesList.add(field.getMessage());
                    }
                }
            }
        }
        Map<String, String> customFieldValues = null;
        if (orderMetaBean != null) {
            customFieldValues = orderMetaBean.getCustomValues();
        }
        // Check if custom fields exist
        StringBuilder body = new StringBuilder();
        // The body is a JSON array of the form ["list",[ ... ]], with one object per matched
        // attribute.
        body.append("[\"list\",[");
        // The same type condition as in setupViews. For other types the body is just the empty
        // list wrapper.
        if (attributes != null && customFieldValues != null &&
                ((orderType == 151 &&
                        (orderMetaBean.getDropOrderDetails() != null &&
                                (orderMetaBean.getDropOrderDetails().isDropRegistrationCustomFieldEnabled())))
                || orderType == 152
                || orderType == 153
                || orderType == 148)) {
            int typeCode;
            String value;
            // Look for custom role/field on registration
            int counter = 0;
            for (int i = 0; i < attributes.length; i++) {
                CourseSettings settings = attributes[i];

                // Attributes whose id is not a key in the custom values map are skipped, but
                // valuesList is still read by the attribute's index i.
                if (customFieldValues.containsKey(settings.getId())) {
                    counter++;
                    // Get type
                    typeCode = getTypeCode(settings.getLabel());
                    // Refreshed before every formatValue call, because formatDate parses with this
                    // pattern.
                    dateFormatPattern = LocalizedDate.getDatePattern();
                    value = formatValue(settings, valuesList.get(i));
                    // Validate
                    if (!validateField(valuesList.get(i), settings)) {
                        activity.dismissProgress();
                        return null;
                    }
                    body.append("{\"@type\": \"CustomAttributeValueDetail\",");
                    body.append("\"name\": \"" + settings.getId() + "\",");
                    body.append("\"datatype\": {");
                    body.append("\"@type\": \"CustomAttributeDatatype\",");
                    body.append("\"value\": " + typeCode);
                    body.append("},");
                    // Inserted without quotes because formatValue already returns JSON text. A
                    // null result is appended as the word null.
                    body.append("\"value\": " + value + ",");
                    body.append("\"displayName\": \"" + settings.getCode() + "\"");

                    // Commas go between objects. With two map keys that both match, the first
                    // object closes with " }," and the second with " }".
                    if (counter == customFieldValues.size()) {
                        body.append(" }");
                    } else {
                        body.append(" },");
                    }
                }
            }
        }

        body.append(" ] ]");
        // The full body is logged here, including the entered values.
        LogUtil.logLong("SyleToCustDialog", "Postbody = " + body);
        return body.toString();
    }

    // Turns a raw value into the JSON text used in the body. Empty Integer, Real, Date and Time
    // values become null. Real values are wrapped, so "12.5" becomes
    // ["java.math.BigDecimal",12.5]. Dates become a typed object whose time is reformatted to
    // yyyy-MM-dd. Boolean values stay as they are, with null becoming "false". Strings are quoted
    // by JSONObject.quote, with null becoming "".
    private String formatValue(CourseSettings settings, String value) {
        if (settings.getLabel().equalsIgnoreCase("Integer")) {
            if (value == null || value.equals("")) {
                return null;
            }
        } else if (settings.getLabel().equalsIgnoreCase("Real")) {
            if (value == null || value.equals("")) {
                return null;
            } else {
                value = "[\"java.math.BigDecimal\"," + value + "]";
            }
        } else if (settings.getLabel().equalsIgnoreCase("Date") || settings.getLabel().equalsIgnoreCase("Time")) {
            if (value == null || value.equals("")) {
                return null;
            } else {
                value = "{\"@type\":\"java.util.Date\",\"time\":\"" +
                        formatDate(dateFormatPattern, value, "yyyy-MM-dd")
                        + "\"}";
            }
        } else if (settings.getLabel().equalsIgnoreCase("Boolean")) {
            if (value == null) {
                value = "false";
            }
        } else {
            if (settings.getLabel().equalsIgnoreCase("String")) {
                if (value != null) {
                    value = JSONObject.quote(value);
                } else {
                    value = "\"\"";
                }
            } else {
                // Labels outside the known kinds are quoted when present, and a null value stays
                // null.
                if (value != null) {
                    value = JSONObject.quote(value);
                }
            }
        }

        return value;
    }

    // Parses the date with inPattern and writes it with outputPattern, both under the default
    // locale. A parse failure is logged, and the null date is then passed on to format.
    private String formatDate(String inPattern, String inDate, String outputPattern) {
        if (inDate == null)
            return null;
        Date convertedDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat(inPattern);
        try {
            convertedDate = sdf.parse(inDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outPut = new SimpleDateFormat(outputPattern);
        return outPut.format(convertedDate);
    }

    // On success it converts the choices into Lov objects, each built with a final argument of
    // true. It stores an index-to-name map on the settings and opens the sheet, titled with the
    // settings code. Progress is shown while loading and dismissed on success or error.
    private void handleChoicesResult(CourseSettings settings, Resource2<ChoiceList> resource) {
        switch (resource.getState()) {
            case LOADING:
                activity.showProgress(getString(R.string.please_wait));
                break;
            case SUCCESS:
                activity.dismissProgress();
                if (resource.getValue() != null) {
                    CharSequence[] chooserList = new CharSequence[resource.getValue().size()];
                    Map<Integer, String> choiceValues = new HashMap<>();
                    List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov> lovValues = new ArrayList<>();
                    for (int i = 0; i < resource.getValue().size(); i++) {
                        chooserList[i] = resource.getValue().get(i).getDisplayName();
                        choiceValues.put(i, resource.getValue().get(i).getName());
                        lovValues.add(new RegistrationQuestionsModel.CustomField.ListOfVals.Lov(resource.getValue().get(i).getDisplayName(),
                                resource.getValue().get(i).getId(),
                                resource.getValue().get(i).getName(),
                                true));
                    }

                    settings.setLabelsByLevel(choiceValues);
                    populateLovs(lovValues, true, true, settings.getMessage(), settings.getCode());
                }
                break;
            case ERROR:
                activity.dismissProgress();
                activity.handleError(resource.getInfo(), null);
                break;
            default:
                break;
        }
    }

    // The value and its position are stored in the view model first, so the later choice in the
    // sheet can find which attribute to update. Only attributes with a description load a choice
    // list, and each tap attaches a new observer.
    private void onCustomFieldSelected(CourseSettings customField, int position) {
        customFieldViewModel.setCurrentValue(customField);
        customFieldViewModel.setCurrentValuePosition(position);

        if (customField.getDescription() != null) {
            createGoalViewModel.getChoiceList(customField.getDescription())
                    .observe(this, resource -> handleChoicesResult(customField, resource));
        }
    }

    private void onSignatureRetryClick(View v) {
        startESignature();
    }

    // Without a target fragment, 159 is sent through the callback as both what and arg1. Otherwise
    // the target's onActivityResult receives request code 159 with an empty Intent.
    private void onCancelDropClick(View v) {
        if (targetFragment == null) {
            Message msg = Message.obtain();
            msg.what = 159;
            msg.arg1 = 159;
            callback.handleMessage(msg);
        } else {
            Intent intent = new Intent();
            targetFragment.onActivityResult(159, Activity.RESULT_OK, intent);
        }
        updateSubmitVisibility();
    }

    // On success the values go to populateLovs with auto-select off. A refresh with showDialog
    // false therefore re-applies the stored selection, and clears the field when that selection is
    // gone.
    private void handleRegistrationQuestions(boolean showDialog,
                                             RegistrationQuestionsModel.CustomField field,
                                             Resource2<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>> resource) {
        switch (resource.getState()) {
            case LOADING:
                activity.showProgress(getString(R.string.please_wait));
                break;
            case SUCCESS:
                activity.dismissProgress();
                if (resource.getValue() != null) {
                    populateLovs(resource.getValue(), showDialog, false, field.getUiStringValue(), field.getDisplayName());
                }
                break;
            case ERROR:
                activity.dismissProgress();
                activity.handleError(resource.getInfo(), null);
                break;
            default:
                break;
        }
    }

    // Handles only REQUEST_LOV_CODE results that set RESULT_LOV_REFRESH and carry a field as JSON.
    // The field is parsed with Moshi and its values are fetched again without opening the sheet. A
    // parse failure is logged and ignored.
    private void onLovRefresh(String requestKey, Bundle bundle) {
        if (requestKey.equals("REQUEST_LOV_CODE")) {
            boolean lovRefresh = bundle.getBoolean("RESULT_LOV_REFRESH");
            if (lovRefresh) {
                String fieldJson = bundle.getString("RESULT_CUSTOM_FIELD");
                if (fieldJson != null) {
                    try {
                        JsonAdapter<RegistrationQuestionsModel.CustomField> jsonAdapter = JsonParser.getMoshi().adapter(RegistrationQuestionsModel.CustomField.class);
                        RegistrationQuestionsModel.CustomField field = jsonAdapter.nullSafe().fromJson(fieldJson);
                        if (field != null) {
                            observeCustomField(field, false);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void onBottomSheetClose(View view) {
        bottomSheetDialog.dismiss();
    }

    ///////////////////       Listeners
    @Override
    public boolean shouldHandleBack() {
        return false;
    }

    @Override
    public void onDateSelected(LocalizedDate metaBean) {

    }

    // Called with the audit fields after signing. A null body means validation already showed an
    // alert, so nothing is sent. With a callback the body and the audit fields go to a
    // DropEnrollmentPostRequest. Otherwise the target fragment receives ORDER_ID, POST_DATA and
    // CUSTOM_VALUE. Exceptions are logged.
    @Override
    public void submitAudit(HashMap<String, String> customFields, ESignatureUtil instance) {
        LogUtil.logLong("RegisterDropCustomFragment", "esignature done :: handle the drop -------> ");
        String body = null;
        try {
            body = buildPostBody();
            if (body == null) {
                return;
            }
            if (callback != null) {
                new DropEnrollmentPostRequest(orderId, body, customFields, new ErrorCommand(orderId, callback));
            } else {
                Intent intent = new Intent();
                intent.putExtra("ORDER_ID", orderId);
                intent.putExtra("POST_DATA", body);
                intent.putExtra("CUSTOM_VALUE", customFields);
                targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        updateSubmitVisibility();
    }

    @Override
    public void onError() {
    }

    // On tablets the fragment view is always hidden. On phones it stays visible only for order
    // types 148 and 153. Pending transactions run only when getActivity() is non-null.
    public void updateSubmitVisibility() {
        if (!AppshellConfiguration.getInstance().isTablet() && (orderType != 148
                && orderType != 153)) {
            activity.findViewById(R.id.fragment_container).setVisibility(View.GONE);
        } else if (AppshellConfiguration.getInstance().isTablet()) {
            activity.findViewById(R.id.fragment_container).setVisibility(View.GONE);
        }
        // Flushes pending fragment transactions so that the visibility change and any queued
        // fragment changes take effect together.
        if (getActivity() != null) {
            FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void onInputClick(RegistrationQuestionsModel.CustomField customField, int position) {
        customFieldViewModel.setCurrentField(customField);
        customFieldViewModel.setCurrentFieldPosition(position);

        if (customField.getListOfVals() != null) {
            observeCustomField(customField, true);
        }
    }

    // Called from onRetry when the sign-off flag is set.
    public void cancelESignature() {
        if (eSignatureUtil != null) {
            eSignatureUtil.submitAuditReason();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBottomSheet();

        // Resize mode lets the keyboard shrink the window so fields stay reachable. onDestroyView switches
        // back to pan.
        if (requireActivity().getWindow() != null) {
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        requireActivity().getSupportFragmentManager().setFragmentResultListener("REQUEST_LOV_CODE", getViewLifecycleOwner(), (requestKey, bundle) -> onLovRefresh(requestKey, bundle));
    }

    @Override
    public void onIconClick(RegistrationQuestionsModel.CustomField customField, int position) {
        showCustomFieldDialog(customField, position);
    }

    @Override
    public void onItemClick(RegistrationQuestionsModel.CustomField.ListOfVals.Lov lov, int position) {
        applyLovSelection(lov);
        dismissBottomSheet();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View models are created once, using viewModelFactory as it stands when onActivityCreated runs.
        if (createGoalViewModel == null) {
            createGoalViewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, CreateGoalViewModel.class);
        }
        if (customFieldViewModel == null) {
            customFieldViewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, RegistrationCustomFieldsViewModel.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (orderMetaBean == null) {
                try {
                    JsonAdapter<OrderMetaBean> jsonAdapter = JsonParser.getMoshi().adapter(OrderMetaBean.class);
                    OrderMetaBean orderMetaBean = jsonAdapter.nullSafe().fromJson(bundle.getString("ORDER_META_BEAN"));
                    this.orderMetaBean = orderMetaBean;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (orderId == null) {
                orderId = bundle.getString("ORDER_ID");
            }
            if (orderItemId == null) {
                orderItemId = bundle.getString("ORDER_ITEM_ID");
            }
            if (orderType == 0) {
                orderType = bundle.getShort("TYPE");
            }
            if (registrationModel == null) {
                try {
                    JsonAdapter<RegistrationQuestionsModel> jsonAdapter = JsonParser.getMoshi().adapter(RegistrationQuestionsModel.class);
                    RegistrationQuestionsModel model = jsonAdapter.nullSafe().fromJson(bundle.getString("REG_QUESTION_MODEL"));
                    registrationModel = model;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With a target fragment, results go through its onActivityResult, and the callback is
            // cleared so the checks elsewhere pick the target path.
            if (this.getTargetFragment() != null) {
                targetFragment = this.getTargetFragment();
                callback = null;
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (Boolean.valueOf(SecurePrefs.getInstance().getString("saml_signoff_basic"))) {
            SecurePrefs.getInstance().putString("saml_signoff_basic", "false");
            cancelESignature();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requireActivity().getWindow() != null) {
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_registration_fields, container, false);
            try {
                setupViews(inflater);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Check for RTL layout
            if (AppContext.getResources().getBoolean(R.bool.is_rtl)) {
                rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            // Phones get outer margins from the horizontal and vertical gap dimensions. Tablets
            // keep the layout's own params.
            if (!AppshellConfiguration.getInstance().isTablet()) {
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                int marginX = (int) AppContext.getResources().getDimension(R.dimen.horizontal_gap);
                int marginY = (int) AppContext.getResources().getDimension(R.dimen.vertical_gap);
                params.setMargins(marginX, marginY, marginX, marginY);
                rootView.setLayoutParams(params);
            }
        }
        return rootView;
    }

    // Submit handler for types 148, 152 and 153. With a registration model, the fields are
    // validated and posted through the view model, and submitDrop runs only after that post
    // succeeds. Without one, submitDrop runs directly.
    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (registrationModel != null) {

                String body = validateCustomFields();
                if (body != null) {
                    // Each click attaches a new observer, with the fragment as the lifecycle
                    // owner.
                    customFieldViewModel.updateRegistration(orderId, body)
                            .observe(RegisterDropCustomFragment.this, this::handleSubmitResult);
                }
            } else {
                submitDrop();
            }
        }

        /**
         * On success the drop or registration submission continues with submitDrop. On error the
         * error info is passed to the activity's error handler and nothing further is sent.
         */
        private void handleSubmitResult(Resource2<String> resource) {
            switch (resource.getState()) {
                case LOADING:
                    activity.showProgress(getString(R.string.please_wait));
                    break;
                case SUCCESS:
                    activity.dismissProgress();
                    submitDrop();
                    break;
                case ERROR:
                    activity.dismissProgress();
                    activity.handleError(resource.getInfo(), null);
                    break;
                default:
                    break;
            }
        }
    }
}
