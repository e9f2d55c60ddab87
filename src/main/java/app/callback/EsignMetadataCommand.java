/*
 * Builds a ViewSettings from an e-signature metadata response and sends it to the callback with
 * arg1 90. Flags, the login-attempt count and an optional list of display names come from
 * "eSignMetadataDTO". The audit component name and audit action come from "auditMetaDataList",
 * filtered by the auditAction given at construction. Nothing is sent when the response is null,
 * when it lacks "eSignMetadataDTO", or when a required field throws JSONException.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.ViewSettings;

import com.garrinix.spc.R;
import com.garrinix.util.AppshellConfiguration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EsignMetadataCommand extends RemainingTimeFormatter {
    /**
     * Empty by default, which falls to the default branch of the filter and applies every listed
     * audit action.
     */
    private String auditAction;

    public EsignMetadataCommand(Handler.Callback handler) {
        super(handler);
        this.auditAction = "";
    }

    public EsignMetadataCommand(Handler.Callback handler, String auditAction) {
        super(handler);
        this.auditAction = auditAction;
    }

    /**
     * Sets the footer to the action's displayName and the heading to its "auditType". Each call
     * overwrites the last, so the last matching action across all components wins.
     */
    private void applyAuditActions(ViewSettings settings, String className, JSONObject auditActionObj) throws JSONException {
        settings.setFooter(className);
        settings.setHeading(auditActionObj.getString("auditType"));
    }

    @Override
    public void render(Object data) {
        String response = (String) data;
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                ViewSettings viewSettings = new ViewSettings();
                if (!jsonObject.isNull("eSignMetadataDTO")) {
                    JSONObject eSignMetaDataDto = jsonObject.getJSONObject("eSignMetadataDTO");
                    // Each flag is applied only when getObject returns a value, which is cast to
                    // Boolean; absent flags keep the ViewSettings defaults.
                    Object esignatureEnabled = JsonUtils.getObject("esignatureEnabled", eSignMetaDataDto);
                    if (esignatureEnabled != null) {
                        viewSettings.setEnabled(((Boolean) esignatureEnabled).booleanValue());
                    }
                    Object userNameEnabled = JsonUtils.getObject("userNameEnabled", eSignMetaDataDto);
                    if (userNameEnabled != null) {
                        viewSettings.setVisible(((Boolean) userNameEnabled).booleanValue());
                    }
                    Object addNewReasonPriv = JsonUtils.getObject("addNewReasonPriv", eSignMetaDataDto);
                    if (addNewReasonPriv != null) {
                        viewSettings.setLocked(((Boolean) addNewReasonPriv).booleanValue());
                    }
                    Object lovEnabled = JsonUtils.getObject("lovEnabled", eSignMetaDataDto);
                    if (lovEnabled != null) {
                        viewSettings.setExpanded(((Boolean) lovEnabled).booleanValue());
                    }
                    // "loginAttempts" is read with getInt, so a missing or non-numeric value
                    // throws JSONException and no message is sent.
                    viewSettings.setCount(eSignMetaDataDto.getInt("loginAttempts"));
                    if (lovEnabled != null && ((Boolean) lovEnabled).booleanValue()) {
                        JSONArray lovArrayArrays = eSignMetaDataDto.getJSONArray("lovList");
                        ArrayList<String> lovNames = new ArrayList<>();
                        // First entry is a fixed string resource
                        lovNames.add(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.esign_metadata_command_spc_activity));
                        // The names come from element 1 of "lovList". For example, [x,
                        // [{"displayName":"A"},{"displayName":"B"}]] gives the tags [resource
                        // string, "A", "B"].
                        JSONArray lovArrays = (JSONArray) lovArrayArrays.get(1);
                        for (int i = 0; i < lovArrays.length(); i++) {
                            lovNames.add(lovArrays.getJSONObject(i).getString("displayName"));
                        }
                        viewSettings.setTags(lovNames);
                    }
                    // Audit metadata is read only when the DTO is present, and the component list
                    // is element 1 of "auditMetaDataList".
                    if (!jsonObject.isNull("auditMetaDataList")) {
                        JSONArray actionMetaDataDTOList = jsonObject.getJSONArray("auditMetaDataList").getJSONArray(1);
                        for (int i2 = 0; i2 < actionMetaDataDTOList.length(); i2++) {
                            JSONObject actionMetaDataDTO = actionMetaDataDTOList.getJSONObject(i2);
                            if (actionMetaDataDTO.getString("componentname") != null) {
                                // Each component overwrites the text, so the last component's name
                                // is the one that remains.
                                viewSettings.setText(actionMetaDataDTO.getString("componentname"));
                            }
                            if (!actionMetaDataDTO.isNull("auditActions")) {
                                JSONArray auditActions = actionMetaDataDTO.getJSONArray("auditActions");
                                if (auditActions != null) {
                                    // The component's actions are likewise taken from element 1 of
                                    // its "auditActions" array.
                                    JSONArray auditActionList = auditActions.getJSONArray(1);
                                    for (int k = 0; k < auditActionList.length(); k++) {
                                        JSONObject auditActionObj = auditActionList.getJSONObject(k);
                                        if (auditActionObj != null) {
                                            String className = auditActionObj.getString("displayName");
                                            if (className != null) {
                                                // Only the twelve displayNames listed below are
                                                // considered; any other action is ignored.
                                                switch (className) {
                                                    case "SignContentPackage":
                                                    case "RejectCandidate":
                                                    case "DropRegistration":
                                                    case "UpdateRosterDeliveryStatus":
                                                    case "changeOfferingStatusForVC":
                                                    case "UpdateRosterDeliveryStatusForBlended":
                                                    case "RejectDownloadableItem":
                                                    case "ApproveDownloadableItem":
                                                    case "RejectRegistrationItem":
                                                    case "ApproveRegistrationItem":
                                                    case "ReviewApprovalAudit":
                                                    case "AddToTranscript":
                                                        // Approve/reject clicks only keep the matching item actions
                                                        switch (this.auditAction) {
                                                            case "ApprovalClicked":
                                                                if (className.equals("ApproveDownloadableItem") || className.equals("ApproveRegistrationItem")) {
                                                                    applyAuditActions(viewSettings, className, auditActionObj);
                                                                }
                                                                break;
                                                            // With "RejectClicked" and actions
                                                            // [ApproveDownloadableItem, RejectRegistrationItem],
                                                            // only the second is applied, so the footer becomes
                                                            // "RejectRegistrationItem".
                                                            case "RejectClicked":
                                                                if (className.equals("RejectDownloadableItem") || className.equals("RejectRegistrationItem")) {
                                                                    applyAuditActions(viewSettings, className, auditActionObj);
                                                                }
                                                                break;
                                                            default:
                                                                applyAuditActions(viewSettings, className, auditActionObj);
                                                                break;
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only after all parsing inside the DTO branch has succeeded.
                    Message msg = new Message();
                    msg.arg1 = 90;
                    msg.obj = viewSettings;
                    this.callback.handleMessage(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
