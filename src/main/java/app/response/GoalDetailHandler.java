/*
 * Turns a goal-detail JSON string into one PageContent and hands it to a Handler.Callback as the
 * obj of a Message. render walks the root object's sections in a fixed order: assignment detail,
 * definition detail, progress detail, progress history, actions, parent goal and sub-goals. It
 * copies scalar values onto PageContent setters and builds lists of ContactInfo, Payload,
 * CandidateStatus and ContactDetails for the repeated sections. A missing or mistyped required key
 * raises JSONException, which stops parsing at that point; the partly filled result is still sent
 * to the callback, but the goal field is updated only after a parse that reaches the end. A null
 * input produces no callback.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.CandidateStatus;
import app.model2.ContactDetails;
import app.model2.ContactInfo;
import app.model2.PageContent;
import app.model2.Payload;

/**
 * Response handler whose render override does all the work. The callback it reports to is not
 * declared here, so it is a field inherited from RemainingTimeFormatter.
 */
public class GoalDetailHandler extends RemainingTimeFormatter{

	/**
	 * Holds the last PageContent whose parse reached the end without a JSONException. A failed
	 * parse leaves the earlier value in place, or null if no parse has succeeded yet. Its partial
	 * result goes only to the callback and is never stored here.
	 */
	private PageContent goal;

	/**
	 * Passes the callback straight to the superclass constructor and sets up no state of its own,
	 * so goal starts out null.
	 */
	public GoalDetailHandler(Handler.Callback callback) {
		// Whatever the superclass does with this argument decides what the inherited callback
		// field refers to when render later calls it.
		super(callback);
	}

	/**
	 * Parsing and the callback both run on the calling thread, so the callback has finished before
	 * render returns. Each call builds a fresh PageContent, so results from earlier calls are
	 * never merged into a later one.
	 */
	@Override
	public void render(Object src) {
		// The cast runs before the null check. A null src casts without error and then takes the
		// no-callback path. A non-null object that is not a String throws ClassCastException,
		// which is not caught here.
		String res = (String) src;

		// ret is created outside the try so that it survives a JSONException. Setters that ran
		// before the failing key keep their values, and every field not yet reached stays as the
		// new PageContent had it.
		PageContent ret = new PageContent();

		// With null input the method ends without building a Message, so the callback is never
		// invoked. A caller waiting on the callback hears nothing for a null response.
		if (res != null) {

			// Only JSONException from the org.json lookups is caught. Sections are read strictly
			// top to bottom, so the first missing or wrongly typed required key decides how much
			// of ret gets filled.
			try {
				//General structure
				JSONObject restDetail = new JSONObject(res).getJSONObject("SabaGoalRestDetail");
				// The root object must hold the wrapper object, and that object must hold
				// goalAssignmentDetail. This local is kept for the whole method because the
				// actions section reads its assignmentId again to find its own entry.
				JSONObject goalAssignmentDetail = restDetail.getJSONObject("goalAssignmentDetail");

				//5. Begin goalAssignmentDetail section

				//5.1 goalAssignmentDetail.goalAssignmentStatus section
				JSONObject goalAssignmentStatus = goalAssignmentDetail.getJSONObject("goalAssignmentStatus");
				//goalAssignmentDetail.goalAssignmentStatus.statusValue
				ret.setStatusValue(goalAssignmentStatus.getString("statusValue"));
				//goalAssignmentDetail.goalAssignmentStatus.id
				ret.setStatusId(goalAssignmentStatus.getString("id"));
				//goalAssignmentDetail.goalAssignmentStatus.displayName
				ret.setStatus(goalAssignmentStatus.getString("displayName"));
				//goalAssignmentDetail.goalAssignmentStatus.tagReference section
				if (!goalAssignmentStatus.isNull("tagName")) ret.setStatusTagName(goalAssignmentStatus.getString("tagName"));
				//5.1 End

				//5.2 goalAssignmentDetail.startDate.DateWithLocale section
				ret.setStartDate(goalAssignmentDetail.getJSONObject("startDate").getJSONObject("DateWithLocale"));

				//5.3 goalAssignmentDetail.dueDate.DateWithLocale section
				ret.setDueDate(goalAssignmentDetail.getJSONObject("dueDate").getJSONObject("DateWithLocale"));

				//5.4 goalAssignmentDetail.assignee section
				JSONObject assignee = goalAssignmentDetail.getJSONObject("assignee");
				//goalAssignmentDetail.assignee.sourceType
				ret.setAssigneeSourceType(assignee.getString("sourceType"));
				//goalAssignmentDetail.assignee.componentName
				if (assignee.has("componentName") && !assignee.isNull("componentName")) {
					// componentName is optional on assignee. The has-and-not-null guard skips the
					// setter when the key is absent or JSON null instead of throwing. By contrast,
					// componentName on goalDefinition below has no guard and is required.
					ret.setAssigneeComponentName(assignee.getString("componentName"));
				}
				//5.4.1 goalAssignmentDetail.assignee.activitySourceType
				JSONObject activitySourceType = assignee.getJSONObject("activitySourceType");
				//goalAssignmentDetail.assignee.activitySourceType.sourceType
				ret.setAssigneeActivitySourceType(activitySourceType.getString("sourceType"));
				//goalAssignmentDetail.assignee.activitySourceType.listId
				ret.setAssigneeListId(activitySourceType.getString("listId"));
				//goalAssignmentDetail.assignee.activitySourceType.key
				ret.setAssigneeKey(activitySourceType.getString("key"));
				//5.4.1 End

				//5.4.2 goalAssignmentDetail.assignee.prescriptionType section
				if (assignee.has("prescriptionType") && !assignee.isNull("prescriptionType")) {
					// prescriptionType is optional as a whole. Once it is present, its
					// prescriptionDbType, name and key are all required, and only its tagName may
					// be absent or null.
					JSONObject prescriptionType = assignee.getJSONObject("prescriptionType");
					//goalAssignmentDetail.assignee.prescriptionType.tagReference section
					if (!prescriptionType.isNull("tagName")) ret.setPrescriptionTypeTagName(prescriptionType.getString("tagName"));
					//goalAssignmentDetail.assignee.prescriptionType.prescriptionDbType
					ret.setPrescriptionDbType(prescriptionType.getString("prescriptionDbType"));
					//goalAssignmentDetail.assignee.prescriptionType.name
					ret.setPrescriptionName(prescriptionType.getString("name"));
					//goalAssignmentDetail.assignee.prescriptionType.key
					ret.setPrescriptionKey(prescriptionType.getString("key"));
				}
				//5.4.2 End

				//goalAssignmentDetail.assignee.id
				ret.setAssigneeId(assignee.getString("id"));
				//goalAssignmentDetail.assignee.displayName
				ret.setAssigneeDisplayName(assignee.getString("displayName"));
				//5.4.3 goalAssignmentDetail.assignee.locale section
				ret.setAssigneeLocaleId(assignee.getJSONObject("locale").getString("id"));
				//5.4.3 End
				//goalAssignmentDetail.assignee.tagReference section
				if (assignee.has("tagName") && !assignee.isNull("tagName")) ret.setAssigneeTagName(assignee.getString("tagName"));

				//5.5 goalAssignmentDetail.goalDefinition section
				JSONObject goalDefinition = goalAssignmentDetail.getJSONObject("goalDefinition");
				//goalAssignmentDetail.goalDefinition.sourceType
				ret.setDefinitionSourceType(goalDefinition.getString("sourceType"));
				//goalAssignmentDetail.goalDefinition.componentName
				ret.setDefinitionComponentName(goalDefinition.getString("componentName"));
				//5.5.1 goalAssignmentDetail.goalDefinition.activitySourceType section
				activitySourceType = goalDefinition.getJSONObject("activitySourceType");
				//goalAssignmentDetail.goalDefinition.activitySourceType.sourceType
				ret.setDefinitionActivitySourceType(activitySourceType.getString("sourceType"));
				//goalAssignmentDetail.goalDefinition.activitySourceType.listId
				ret.setDefinitionListId(activitySourceType.getString("listId"));
				//goalAssignmentDetail.goalDefinition.activitySourceType.key
				ret.setDefinitionKey(activitySourceType.getString("key"));
				//5.5.1 End

				//5.5.2 goalAssignmentDetail.goalDefinition.prescriptionActionType section
				JSONObject prescriptionActionType = goalDefinition.getJSONObject("prescriptionActionType");
				//goalAssignmentDetail.goalDefinition.prescriptionActionType.tagReference section
				if (!prescriptionActionType.isNull("tagName")) ret.setDefinitionActionTagName(prescriptionActionType.getString("tagName"));
				//goalAssignmentDetail.goalDefinition.prescriptionActionType.logicClassForPrescriptionActionType
				ret.setDefinitionLogicClass(prescriptionActionType.getString("logicClassForPrescriptionActionType"));
				//goalAssignmentDetail.goalDefinition.prescriptionActionType.name
				ret.setDefinitionActionName(prescriptionActionType.getString("name"));
				//goalAssignmentDetail.goalDefinition.prescriptionActionType.key
				ret.setDefinitionActionKey(prescriptionActionType.getString("key"));
				//5.5.2 End

				//goalAssignmentDetail.goalDefinition.id
				ret.setDefinitionId(goalDefinition.getString("id"));
				//goalAssignmentDetail.goalDefinition.displayName
				ret.setDefinitionDisplayName(goalDefinition.getString("displayName"));
				//5.5.3 goalAssignmentDetail.goalDefinition.locale section
				ret.setDefinitionLocaleId(goalDefinition.getJSONObject("locale").getString("id"));
				//5.5.3 End
				//goalAssignmentDetail.goalDefinition.tagReference section
				if (!goalDefinition.isNull("tagName")) ret.setDefinitionTagName(goalDefinition.getString("tagName"));
				//5.5 End

				//5.6 goalAssignmentDetail.originalDueDate.DateWithLocale section
				ret.setOriginalDueDate(goalAssignmentDetail.getJSONObject("originalDueDate").getJSONObject("DateWithLocale"));

				//goalAssignmentDetail.assignmentId
				ret.setAssignmentId(goalAssignmentDetail.getString("assignmentId"));
				//goalAssignmentDetail.archived
				ret.setArchived(goalAssignmentDetail.getBoolean("archived"));
				//goalAssignmentDetail.dueDays
				ret.setDueDays(goalAssignmentDetail.getString("dueDays"));

				//5.7 app.model2.ContactInfo section
				JSONArray ContactInfo = goalAssignmentDetail.getJSONArray("assignmentCustomValues").getJSONArray(1);

				// The local named ContactInfo holds the JSON array, not the model type, so new
				// instances are created with the fully qualified class name. Example:
				// assignmentCustomValues of [x, [{...}, {...}]] yields two ContactInfo entries;
				// element 0 of the outer array is never read, but element 1 must exist and be an
				// array.
				List<ContactInfo> CustomValues = new ArrayList();
				// An empty inner array gives an empty list rather than no list, so setCustomValues
				// still runs with zero entries.
				for (int i = 0; i < ContactInfo.length(); i++) {
					// Exactly one entry is appended per iteration before any get(i), so the list
					// index always equals the JSON index i.
					CustomValues.add(new app.model2.ContactInfo());
					// Each element must be an object with name, datatype.value and displayName.
					// tagName may be absent or null, in which case setMiddle is skipped. The
					// mapping is name to first, datatype.value to last, tagName to middle and
					// displayName to suffix.
					JSONObject Value = ContactInfo.getJSONObject(i);
					//app.model2.ContactInfo.name
					CustomValues.get(i).setFirst(Value.getString("name"));
					//app.model2.ContactInfo.datatype.value
					CustomValues.get(i).setLast(Value.getJSONObject("datatype").getString("value"));
					//app.model2.ContactInfo.tagReference section
					if (!Value.isNull("tagName")) CustomValues.get(i).setMiddle(Value.getString("tagName"));
					//app.model2.ContactInfo.displayName
					CustomValues.get(i).setSuffix(Value.getString("displayName"));
				}

				// The list is attached only after the loop completes. If any element throws,
				// setCustomValues is never called, and the entries built so far are lost with the
				// local list.
				ret.setCustomValues(CustomValues);
				//5.7 End

				//5.8 goalAssignmentDetail.assignmentMetadata section
				JSONObject assignmentMetadata = goalAssignmentDetail.getJSONObject("assignmentMetadata");
				//goalAssignmentDetail.assignmentMetadata.tagReference section
				if (!assignmentMetadata.isNull("tagName")) ret.setMetadataTagName(assignmentMetadata.getString("tagName"));
				//goalAssignmentDetail.assignmentMetadata.primaryKey.id
				ret.setMetadataPrimaryKeyId(assignmentMetadata.getJSONObject("primaryKey").getString("id"));
				//goalAssignmentDetail.assignmentMetadata.timestamp
				ret.setMetadataTimestamp(assignmentMetadata.getString("timestamp"));
				//goalAssignmentDetail.assignmentMetadata.locale.id
				ret.setMetadataLocaleId(assignmentMetadata.getJSONObject("locale").getString("id"));
				//5.8 End

				//goalAssignmentDetail.missedGoal
				ret.setMissedGoal(goalAssignmentDetail.getBoolean("missedGoal"));
				//goalAssignmentDetail.locked
				ret.setLocked(goalAssignmentDetail.getBoolean("locked"));

				//5.9 goalAssignmentDetail.source section
				JSONObject source = goalAssignmentDetail.getJSONObject("source");
				//goalAssignmentDetail.source.componentName
				if (source.has("componentName") && !source.isNull("componentName")) {
					// Same optional rule as on assignee: componentName is skipped when absent or
					// null. activitySourceType, id, displayName and locale.id on source remain
					// required. Reusing the activitySourceType local is harmless because the
					// assignee and definition values were already copied into ret.
					ret.setSourceComponentName(source.getString("componentName"));
				}
				//5.9.1 goalAssignmentDetail.source.activitySourceType section
				activitySourceType = source.getJSONObject("activitySourceType");
				//goalAssignmentDetail.source.activitySourceType.sourceType
				ret.setSourceActivitySourceType(activitySourceType.getString("sourceType"));
				//goalAssignmentDetail.source.activitySourceType.listId
				ret.setSourceListId(activitySourceType.getString("listId"));
				//goalAssignmentDetail.source.activitySourceType.key
				ret.setSourceKey(activitySourceType.getString("key"));
				//5.9.1 End

				//goalAssignmentDetail.source.id
				ret.setSourceId(source.getString("id"));
				//goalAssignmentDetail.source.displayName
				ret.setSourceDisplayName(source.getString("displayName"));
				//5.9.2 goalAssignmentDetail.source.locale section
				ret.setSourceLocaleId(source.getJSONObject("locale").getString("id"));
				//5.9.2 End
				//goalAssignmentDetail.source.tagReference section
				if (source.has("tagName") && !source.isNull("tagName")) ret.setSourceTagName(source.getString("tagName"));
				//5.9 End
				//5. End goalAssignmentDetail section

				//2. Begin goalDefinitionDetail section
				JSONObject goalDefinitionDetail = restDetail.getJSONObject("goalDefinitionDetail");
				//goalDefinitionDetail.shortDescription
				ret.setShortDescription(goalDefinitionDetail.getString("shortDescription"));
				//goalDefinitionDetail.hasGoalWeight
				ret.setHasGoalWeight(goalDefinitionDetail.getBoolean("hasGoalWeight"));
				//goalDefinitionDetail.required
				ret.setRequired(goalDefinitionDetail.getBoolean("required"));
				//goalDefinitionDetail.template
				ret.setTemplate(String.valueOf(goalDefinitionDetail.getBoolean("template")));

				//2.1 goalDefinitionDetail.securityDomain section
				JSONObject securityDomain = goalDefinitionDetail.getJSONObject("securityDomain");
				//goalDefinitionDetail.securityDomain.id
				ret.setSecurityDomainId(securityDomain.getString("id"));
				//goalDefinitionDetail.securityDomain.displayName
				ret.setSecurityDomainDisplayName(securityDomain.getString("displayName"));
				//goalDefinitionDetail.securityDomain.tagReference section
				if (!securityDomain.isNull("tagName")) ret.setSecurityDomainTagName(securityDomain.getString("tagName"));
				//2.1 End

				//2.2 goalDefinitionDetail.auditDetail section
				JSONObject auditDetail = goalDefinitionDetail.getJSONObject("auditDetail");
				//goalDefinitionDetail.auditDetail.tagReference section
				if (!auditDetail.isNull("tagName")) ret.setAuditTagName(auditDetail.getString("tagName"));
				//goalDefinitionDetail.auditDetail.updatedBy
				ret.setUpdatedBy(auditDetail.getString("updatedBy"));
				//2.2.1 goalDefinitionDetail.auditDetail.updatedOn.DateWithLocale section
				ret.setUpdatedOn(auditDetail.getJSONObject("updatedOn").getJSONObject("DateWithLocale"));
				//2.2.1 End
				//goalDefinitionDetail.auditDetail.createdBy
				ret.setCreatedBy(auditDetail.getString("createdBy"));
				//2.2.2 goalDefinitionDetail.auditDetail.createdOn.DateWithLocale section
				ret.setCreatedOn(auditDetail.getJSONObject("createdOn").getJSONObject("DateWithLocale"));
				//2.2.2 End
				//goalDefinitionDetail.auditDetail.createdId
				ret.setCreatedId(auditDetail.getString("createdId"));
				//2.2 End

				//goalDefinitionDetail.title
				ret.setPageTitle(goalDefinitionDetail.getString("title"));

				//2.3 goalDefinitionDetail.goalType section
				JSONObject goalType = goalDefinitionDetail.getJSONObject("goalType");
				//goalDefinitionDetail.goalType.id
				ret.setGoalTypeId(goalType.getString("id"));
				//goalDefinitionDetail.goalType.displayName
				ret.setGoalTypeDisplayName(goalType.getString("displayName"));
				//2.3.1 goalDefinitionDetail.goalType.locale section
				ret.setGoalTypeLocaleId(goalType.getJSONObject("locale").getString("id"));
				//2.3.1 End
				//goalDefinitionDetail.goalType.tagReference section
				if (!goalType.isNull("tagName")) ret.setGoalTypeTagName(goalType.getString("tagName"));
				//2.3 End

				//goalDefinitionDetail.pushed
				ret.setPushed(goalDefinitionDetail.getBoolean("pushed"));

				//2.4 goalDefinitionDetail.goalCategory section
				if (!goalDefinitionDetail.isNull("goalCategory")) {
					// goalCategory may be absent or JSON null, since isNull is true for both. In
					// that case the whole block is skipped and the four category setters never
					// run. When it is present, id, displayName and locale.id are required, and
					// tagName is optional.
					JSONObject goalCategory = goalDefinitionDetail.getJSONObject("goalCategory");
					//goalDefinitionDetail.goalCategory.id
					ret.setCategoryId(goalCategory.getString("id"));
					//goalDefinitionDetail.goalCategory.displayName
					ret.setCategoryDisplayName(goalCategory.getString("displayName"));
					//2.4.1 goalDefinitionDetail.goalCategory.locale section
					ret.setCategoryLocaleId(goalCategory.getJSONObject("locale").getString("id"));
					//2.4.1 End
					//goalDefinitionDetail.goalCategory.tagReference section
					if (!goalCategory.isNull("tagName")) ret.setCategoryTagName(goalCategory.getString("tagName"));
				}
				//2.4 End

				//goalDefinitionDetail.pullInReview
				ret.setPullInReview(goalDefinitionDetail.getBoolean("pullInReview"));
				//goalDefinitionDetail.goalVisibility
				ret.setGoalVisibility(goalDefinitionDetail.getString("goalVisibility"));

				//2.5 goalDefinitionDetail.goalDefinitionStatus section
				JSONObject goalDefinitionStatus = goalDefinitionDetail.getJSONObject("goalDefinitionStatus");
				//2.5.1 goalDefinitionDetail.goalDefinitionStatus.key
				ret.setDefinitionStatusKey(goalDefinitionStatus.getString("key"));
				//2.5.1 End
				//2.5 End

				//goalDefinitionDetail.smartGoal
				ret.setSmartGoal(goalDefinitionDetail.getBoolean("smartGoal"));

				//2.6 goalDefinitionDetail.definitionMetadata section
				JSONObject definitionMetadata = goalDefinitionDetail.getJSONObject("definitionMetadata");
				//goalDefinitionDetail.definitionMetadata.tagReference section
				if (!definitionMetadata.isNull("tagName")) ret.setDefinitionMetadataTagName(definitionMetadata.getString("tagName"));
				//goalDefinitionDetail.definitionMetadata.primaryKey.id
				ret.setDefinitionMetadataPrimaryKeyId(definitionMetadata.getJSONObject("primaryKey").getString("id"));
				//goalDefinitionDetail.definitionMetadata.timestamp
				ret.setDefinitionMetadataTimestamp(definitionMetadata.getString("timestamp"));
				//goalDefinitionDetail.definitionMetadata.locale.id
				ret.setDefinitionMetadataLocaleId(definitionMetadata.getJSONObject("locale").getString("id"));
				//2.6 End

				//goalDefinitionDetail.goalVisibilityName
				ret.setGoalVisibilityName(goalDefinitionDetail.getString("goalVisibilityName"));
				//goalDefinitionDetail.id
				ret.setGoalId(goalDefinitionDetail.getString("id"));

				//2.7 goalDefinitionDetail.owner section
				JSONObject owner = goalDefinitionDetail.getJSONObject("owner");
				//goalDefinitionDetail.owner.sourceType
				ret.setOwnerSourceType(owner.getString("sourceType"));
				//goalDefinitionDetail.owner.componentName
				if (owner.has("componentName") && !owner.isNull("componentName")) {
					// owner follows the assignee layout: componentName, prescriptionType and
					// tagName are optional, the rest required. Unlike assignee, owner's
					// displayName and locale are not read, so they may be absent without breaking
					// the parse.
					ret.setOwnerComponentName(owner.getString("componentName"));
				}
				//2.7.1 goalDefinitionDetail.owner.activitySourceType section
				activitySourceType = owner.getJSONObject("activitySourceType");
				//goalDefinitionDetail.owner.activitySourceType.sourceType
				ret.setOwnerActivitySourceType(activitySourceType.getString("sourceType"));
				//goalDefinitionDetail.owner.activitySourceType.listId
				ret.setOwnerListId(activitySourceType.getString("listId"));
				//goalDefinitionDetail.owner.activitySourceType.key
				ret.setOwnerKey(activitySourceType.getString("key"));
				//2.7.1 End

				//2.7.2 goalDefinitionDetail.owner.prescriptionType section
				if (owner.has("prescriptionType") && !owner.isNull("prescriptionType")) {
					// A present prescriptionType on owner requires prescriptionDbType, name and
					// key. These values go to owner-prefixed setters and do not overwrite the
					// assignee's prescription fields, even though the local has the same name.
					JSONObject prescriptionType = owner.getJSONObject("prescriptionType");
					//goalDefinitionDetail.owner.prescriptionType.tagReference section
					if (!prescriptionType.isNull("tagName")) ret.setOwnerPrescriptionTagName(prescriptionType.getString("tagName"));
					//goalDefinitionDetail.owner.prescriptionType.prescriptionDbType
					ret.setOwnerPrescriptionDbType(prescriptionType.getString("prescriptionDbType"));
					//goalDefinitionDetail.owner.prescriptionType.name
					ret.setOwnerPrescriptionName(prescriptionType.getString("name"));
					//goalDefinitionDetail.owner.prescriptionType.key
					ret.setOwnerPrescriptionKey(prescriptionType.getString("key"));
				}
				//2.7.2 End

				//goalDefinitionDetail.owner.id
				ret.setOwnerId(owner.getString("id"));
				//goalDefinitionDetail.owner.tagReference section
				if (owner.has("tagName") && !owner.isNull("tagName")) ret.setOwnerTagName(owner.getString("tagName"));
				//2.7 End

				//goalDefinitionDetail.shared
				ret.setShared(goalDefinitionDetail.getBoolean("shared"));
				//goalDefinitionDetail.description
				ret.setDescription(goalDefinitionDetail.getString("description"));
				//goalDefinitionDetail.duration
				ret.setDuration(goalDefinitionDetail.getString("duration"));
				//goalDefinitionDetail.weight
				if (goalDefinitionDetail.has("weight")) ret.setWeight(goalDefinitionDetail.getInt("weight"));
				//2. End goalDefinitionDetail section

				//3. Begin goalProgressDetail section
				JSONObject goalProgressDetail = restDetail.getJSONObject("goalProgressDetail");
				//goalProgressDetail.pictureURL
				ret.setProgressPictureUrl(goalProgressDetail.getString("pictureURL"));
				//goalProgressDetail.percentageCompleted
				ret.setPercentageCompleted(goalProgressDetail.getInt("percentageCompleted"));

				//3.1 goalProgressDetail.observationDate.DateWithLocale section
				ret.setObservationDate(goalProgressDetail.getJSONObject("observationDate").getJSONObject("DateWithLocale"));
				//3.1 End

				//goalProgressDetail.assignmentId
				ret.setProgressAssignmentId(goalProgressDetail.getString("assignmentId"));

				//3.2 goalProgressDetail.goalStatus section
				JSONObject goalStatus = goalProgressDetail.getJSONObject("goalStatus");
				//goalProgressDetail.goalStatus.statusValue
				ret.setProgressStatusValue(goalStatus.getString("statusValue"));
				//goalProgressDetail.goalStatus.id
				ret.setProgressStatusId(goalStatus.getString("id"));
				//goalProgressDetail.goalStatus.displayName
				ret.setProgressStatusDisplayName(goalStatus.getString("displayName"));
				//goalProgressDetail.goalStatus.tagReference section
				if (!goalStatus.isNull("tagName")) ret.setProgressStatusTagName(goalStatus.getString("tagName"));
				//3.2 End

				//goalProgressDetail.overwritePercentage
				ret.setOverwritePercentage(goalProgressDetail.getBoolean("overwritePercentage"));

				//3.3 goalProgressDetail.progressReporter section
				JSONObject progressReporter = goalProgressDetail.getJSONObject("progressReporter");
				//goalProgressDetail.progressReporter.sourceType
				ret.setReporterSourceType(progressReporter.getString("sourceType"));
				//goalProgressDetail.progressReporter.componentName
				if (progressReporter.has("componentName") && !progressReporter.isNull("componentName")) {
					// progressReporter has the same optional componentName rule. Its displayName
					// is required here, unlike owner's, and its locale is not read.
					ret.setReporterComponentName(progressReporter.getString("componentName"));
				}
				//3.3.1 goalProgressDetail.progressReporter.activitySourceType section
				activitySourceType = progressReporter.getJSONObject("activitySourceType");
				//goalProgressDetail.progressReporter.activitySourceType.sourceType
				ret.setReporterActivitySourceType(activitySourceType.getString("sourceType"));
				//goalProgressDetail.progressReporter.activitySourceType.listId
				ret.setReporterListId(activitySourceType.getString("listId"));
				//goalProgressDetail.progressReporter.activitySourceType.key
				ret.setReporterKey(activitySourceType.getString("key"));
				//3.3.1 End

				//3.3.2 goalProgressDetail.progressReporter.prescriptionType section
				if (progressReporter.has("prescriptionType") && !progressReporter.isNull("prescriptionType")) {
					// Reporter prescription values go to reporter-prefixed setters. Inside the
					// block, tagName is optional, while prescriptionDbType, name and key are
					// required.
					JSONObject prescriptionType = progressReporter.getJSONObject("prescriptionType");
					//goalProgressDetail.progressReporter.prescriptionType.tagReference section
					if (!prescriptionType.isNull("tagName")) ret.setReporterPrescriptionTagName(prescriptionType.getString("tagName"));
					//goalProgressDetail.progressReporter.prescriptionType.prescriptionDbType
					ret.setReporterPrescriptionDbType(prescriptionType.getString("prescriptionDbType"));
					//goalProgressDetail.progressReporter.prescriptionType.name
					ret.setReporterPrescriptionName(prescriptionType.getString("name"));
					//goalProgressDetail.progressReporter.prescriptionType.key
					ret.setReporterPrescriptionKey(prescriptionType.getString("key"));
				}
				//3.3.2 End

				//goalProgressDetail.progressReporter.id
				ret.setReporterId(progressReporter.getString("id"));
				//goalProgressDetail.progressReporter.displayName
				ret.setReporterDisplayName(progressReporter.getString("displayName"));
				//goalProgressDetail.progressReporter.tagReference section
				if (progressReporter.has("tagName") && !progressReporter.isNull("tagName")) ret.setReporterTagName(progressReporter.getString("tagName"));
				//3.3 End

				//goalProgressDetail.sortNumber
				ret.setSortNumber(goalProgressDetail.getString("sortNumber"));
				//goalProgressDetail.progressId
				ret.setProgressId(goalProgressDetail.getString("progressId"));
				//goalProgressDetail.comment
				ret.setComment(goalProgressDetail.getString("comment"));
				//3. End goalProgressDetail section

				//4. Begin progressHistory section
				JSONArray ProgressGoal = restDetail.getJSONArray("progressHistory").getJSONArray(1);

				//4.1 progressHistory.ProgressGoal section
				List<Payload> ProgressGoalRows = new ArrayList();
				// Example: progressHistory of [x, [r0, r1, r2]] gives three Payload rows in the
				// same order; element 0 of the outer array is ignored. Each row has the same
				// layout as goalProgressDetail, spread over generic Payload setters. For instance,
				// percentageCompleted goes to priority as an int, and the observation
				// DateWithLocale object goes to meta as a JSONObject.
				for (int i = 0; i < ProgressGoal.length(); i++) {
					// The Payload is appended before its row is read, so get(i) in the lines below
					// always addresses this iteration's entry.
					ProgressGoalRows.add(new app.model2.Payload());
					// A row missing any required key throws and aborts the whole parse. Rows
					// already built are then discarded, because setPayloads runs only after
					// the loop.
					JSONObject Row = ProgressGoal.getJSONObject(i);
					//progressHistory.ProgressGoal.pictureURL
					ProgressGoalRows.get(i).setSource(Row.getString("pictureURL"));
					//progressHistory.ProgressGoal.percentageCompleted
					ProgressGoalRows.get(i).setPriority(Row.getInt("percentageCompleted"));

					//4.1.1 progressHistory.ProgressGoal.observationDate.DateWithLocale section
					ProgressGoalRows.get(i).setMeta(Row.getJSONObject("observationDate").getJSONObject("DateWithLocale"));
					//4.1.1 End

					//progressHistory.ProgressGoal.assignmentId
					ProgressGoalRows.get(i).setTitle(Row.getString("assignmentId"));

					//4.1.2 progressHistory.ProgressGoal.goalStatus section
					JSONObject ProgressGoalStatus = Row.getJSONObject("goalStatus");
					//progressHistory.ProgressGoal.goalStatus.statusValue
					ProgressGoalRows.get(i).setCategory(ProgressGoalStatus.getString("statusValue"));
					//progressHistory.ProgressGoal.goalStatus.id
					ProgressGoalRows.get(i).setDescription(ProgressGoalStatus.getString("id"));
					//progressHistory.ProgressGoal.goalStatus.displayName
					ProgressGoalRows.get(i).setSummary(ProgressGoalStatus.getString("displayName"));
					//progressHistory.ProgressGoal.goalStatus.tagReference section
					if (!ProgressGoalStatus.isNull("tagName")) ProgressGoalRows.get(i).setTag(ProgressGoalStatus.getString("tagName"));
					//4.1.2 End

					//progressHistory.ProgressGoal.overwritePercentage
					ProgressGoalRows.get(i).setEnabled(Row.getBoolean("overwritePercentage"));

					//4.1.3 progressHistory.ProgressGoal.progressReporter section
					JSONObject ProgressGoalReporter = Row.getJSONObject("progressReporter");
					//progressHistory.ProgressGoal.progressReporter.sourceType
					ProgressGoalRows.get(i).setLabel(ProgressGoalReporter.getString("sourceType"));
					//progressHistory.ProgressGoal.progressReporter.componentName
					if (ProgressGoalReporter.has("componentName") && !ProgressGoalReporter.isNull("componentName")) {
						ProgressGoalRows.get(i).setMode(ProgressGoalReporter.getString("componentName"));
					}
					//4.1.3.1 progressHistory.ProgressGoal.progressReporter.activitySourceType section
					activitySourceType = ProgressGoalReporter.getJSONObject("activitySourceType");
					//progressHistory.ProgressGoal.progressReporter.activitySourceType.sourceType
					ProgressGoalRows.get(i).setOwner(activitySourceType.getString("sourceType"));
					//progressHistory.ProgressGoal.progressReporter.activitySourceType.listId
					ProgressGoalRows.get(i).setLevel(activitySourceType.getString("listId"));
					//progressHistory.ProgressGoal.progressReporter.activitySourceType.key
					ProgressGoalRows.get(i).setPath(activitySourceType.getString("key"));
					//4.1.3.1 End

					//4.1.3.2 progressHistory.ProgressGoal.progressReporter.prescriptionType section
					if (ProgressGoalReporter.has("prescriptionType") && !ProgressGoalReporter.isNull("prescriptionType")) {
						JSONObject prescriptionType = ProgressGoalReporter.getJSONObject("prescriptionType");
						//progressHistory.ProgressGoal.progressReporter.prescriptionType.tagReference section
						if (!prescriptionType.isNull("tagName")) ProgressGoalRows.get(i).setQuery(prescriptionType.getString("tagName"));
						//progressHistory.ProgressGoal.progressReporter.prescriptionType.prescriptionDbType
						ProgressGoalRows.get(i).setRegion(prescriptionType.getString("prescriptionDbType"));
						//progressHistory.ProgressGoal.progressReporter.prescriptionType.name
						ProgressGoalRows.get(i).setStatus(prescriptionType.getString("name"));
						//progressHistory.ProgressGoal.progressReporter.prescriptionType.key
						ProgressGoalRows.get(i).setType(prescriptionType.getString("key"));
					}
					//4.1.3.2 End

					//progressHistory.ProgressGoal.progressReporter.id
					ProgressGoalRows.get(i).setUrl(ProgressGoalReporter.getString("id"));
					//progressHistory.ProgressGoal.progressReporter.displayName
					ProgressGoalRows.get(i).setValue(ProgressGoalReporter.getString("displayName"));
					//progressHistory.ProgressGoal.progressReporter.tagReference section
					if (ProgressGoalReporter.has("tagName") && !ProgressGoalReporter.isNull("tagName")) ProgressGoalRows.get(i).setWeight(ProgressGoalReporter.getString("tagName"));
					//4.1.3 End

					//progressHistory.ProgressGoal.sortNumber
					ProgressGoalRows.get(i).setExtra(Row.getString("sortNumber"));
					//progressHistory.ProgressGoal.progressId
					ProgressGoalRows.get(i).setKind(Row.getString("progressId"));
					//progressHistory.ProgressGoal.comment
					ProgressGoalRows.get(i).setSubtitle(Row.getString("comment"));
				}
				//4.1 End

				ret.setPayloads(ProgressGoalRows);
				//4. End progressHistory section

				//partialUpdate
				ret.setPartialUpdate(restDetail.getBoolean("partialUpdate"));

				//9. Begin actions section
				JSONArray Actions = restDetail.getJSONObject("actions").getJSONArray(goalAssignmentDetail.getString("assignmentId")).getJSONArray(1);

				// Only five action keys become CandidateStatus entries: archived, unarchived, mark
				// complete, mark inactive and mark active. All other actions are dropped. The
				// actions object is keyed by this assignment's assignmentId, and element 1 of that
				// entry's array holds the action objects, so a response keyed by another id
				// throws.
				List<CandidateStatus> StatusList = new ArrayList();
				// pointer counts the kept actions and indexes StatusList, separately from i,
				// because skipped actions add nothing. Example: for [GOAL_EDIT, GOAL_ARCHIVED,
				// GOAL_MARKCOMPLETE], i=0 is skipped, i=1 is stored at pointer 0 and i=2 at
				// pointer 1, ending with two entries.
				int pointer = 0;
				// No action list leaves StatusList empty rather than null, and it is still
				// attached near the end when the later sections parse.
				for (int i = 0; i < Actions.length(); i++) {
					// Every action object needs an actionKey string, including the ones that are
					// filtered out. A missing actionKey on an unwanted action still aborts the
					// parse.
					JSONObject Status = Actions.getJSONObject(i);

					// The comparison is exact and case-sensitive, so a key such as goal_archived
					// in lower case is dropped. getString is called again for each alternative,
					// but all calls read the same value.
					if ((Status.getString("actionKey").equals("GOAL_ARCHIVED")) ||
							(Status.getString("actionKey").equals("GOAL_UNARCHIVED")) ||
							(Status.getString("actionKey").equals("GOAL_MARKCOMPLETE")) ||
							(Status.getString("actionKey").equals("GOAL_MARKINACTIVE")) ||
							(Status.getString("actionKey").equals("GOAL_MARKACTIVE"))) {
						// Kept actions also need a boolean primaryAction and a reference string.
						// actionKey is stored through setCandidateId, primaryAction through
						// setReviewed and reference through setStatusText.
						StatusList.add(new CandidateStatus());

						//9.1 app.model2.CandidateStatus.actionKey
						StatusList.get(pointer).setCandidateId(Status.getString("actionKey"));
						//9.2 app.model2.CandidateStatus.primaryAction
						StatusList.get(pointer).setReviewed(Status.getBoolean("primaryAction"));
						//9.3 app.model2.CandidateStatus.reference
						StatusList.get(pointer).setStatusText(Status.getString("reference"));

						// The increment runs only in the matching branch. This keeps pointer equal
						// to StatusList.size() at the top of each iteration, so get(pointer)
						// always hits the entry just added.
						pointer++;
					}
				}

				//9. End actions section

				//10. Begin parentGoal section
				JSONObject parentGoal = restDetail.getJSONObject("parentGoal");
				//10.1 app.model2.ContactDetails section
				ContactDetails ParentGoal = new ContactDetails();
				//10.1.1 app.model2.ContactDetails.goalDefinition section
				if (!parentGoal.isNull("goalDefinition")) {
					// parentGoal itself is required, but its goalDefinition is optional.
					// Reassigning the goalDefinition and prescriptionActionType locals is harmless
					// because their earlier values were already copied into ret. The
					// ContactDetails setters are filled from goal data: sourceType to address,
					// componentName to city, and so on.
					goalDefinition = parentGoal.getJSONObject("goalDefinition");
					//app.model2.ContactDetails.goalDefinition.sourceType
					ParentGoal.setAddress(goalDefinition.getString("sourceType"));
					//app.model2.ContactDetails.goalDefinition.componentName
					ParentGoal.setCity(goalDefinition.getString("componentName"));
					//10.1.1.1 app.model2.ContactDetails.goalDefinition.activitySourceType section
					activitySourceType = goalDefinition.getJSONObject("activitySourceType");
					//app.model2.ContactDetails.goalDefinition.activitySourceType.sourceType
					ParentGoal.setState(activitySourceType.getString("sourceType"));
					//app.model2.ContactDetails.goalDefinition.activitySourceType.listId
					ParentGoal.setZip(activitySourceType.getString("listId"));
					//app.model2.ContactDetails.goalDefinition.activitySourceType.key
					ParentGoal.setCountry(activitySourceType.getString("key"));
					//10.1.1.1 End

					//10.1.1.2 app.model2.ContactDetails.goalDefinition.prescriptionActionType section
					prescriptionActionType = goalDefinition.getJSONObject("prescriptionActionType");
					//app.model2.ContactDetails.goalDefinition.prescriptionActionType.tagReference section
					if (!prescriptionActionType.isNull("tagName")) ParentGoal.setPhone(prescriptionActionType.getString("tagName"));
					//app.model2.ContactDetails.goalDefinition.prescriptionActionType.logicClassForPrescriptionActionType
					ParentGoal.setEmail(prescriptionActionType.getString("logicClassForPrescriptionActionType"));
					//app.model2.ContactDetails.goalDefinition.prescriptionActionType.name
					ParentGoal.setFax(prescriptionActionType.getString("name"));
					//app.model2.ContactDetails.goalDefinition.prescriptionActionType.key
					ParentGoal.setWebsite(prescriptionActionType.getString("key"));
					//10.1.1.2 End

					//app.model2.ContactDetails.goalDefinition.id
					ParentGoal.setNotes(goalDefinition.getString("id"));
					//app.model2.ContactDetails.goalDefinition.displayName
					ParentGoal.setStatus(goalDefinition.getString("displayName"));

					//10.1.1.3 app.model2.ContactDetails.goalDefinition.locale section
					JSONObject locale = goalDefinition.getJSONObject("locale");
					// Unlike the locale sections read earlier, this one requires both id and
					// displayName. The locale id is stored as firstName and its displayName as
					// lastName.
					ParentGoal.setFirstName(locale.getString("id"));
					// A locale without displayName throws here, after the parent's definition
					// fields above were already set on ParentGoal. The callback then receives ret
					// without any primary contact attached.
					ParentGoal.setLastName(locale.getString("displayName"));
					//10.1.1.3 End

					//app.model2.ContactDetails.goalDefinition.tagReference section
					if (!goalDefinition.isNull("tagName")) ParentGoal.setMiddleName(goalDefinition.getString("tagName"));
					//10.1.1 End
				}
				//app.model2.ContactDetails.goalAssignment section
				if (!parentGoal.isNull("goalAssignment")) {
					// goalAssignment is optional. Within it, sourceType and id are required, while
					// displayName and tagName may be absent or null. If both goalDefinition and
					// goalAssignment are missing, an empty ContactDetails is still attached as the
					// primary contact.
					JSONObject goalAssignment = parentGoal.getJSONObject("goalAssignment");
					//app.model2.ContactDetails.goalAssignment.sourceType
					ParentGoal.setPrefix(goalAssignment.getString("sourceType"));
					//app.model2.ContactDetails.goalAssignment.id
					ParentGoal.setSuffix(goalAssignment.getString("id"));
					//app.model2.ContactDetails.goalAssignment.displayName
					if (!goalAssignment.isNull("displayName")) ParentGoal.setNickname(goalAssignment.getString("displayName"));
					//app.model2.ContactDetails.goalAssignment.tagReference section
					if (!goalAssignment.isNull("tagName")) ParentGoal.setCode(goalAssignment.getString("tagName"));
					//10.1.2 End
				}
				//10.1 End

				ret.setPrimaryContact(ParentGoal);
				//10. End parentGoal section

				//11. Begin subGoals section
				JSONArray subGoals = restDetail.getJSONArray("subGoals").getJSONArray(1);

				// Example: subGoals of [x, [s0, s1]] gives two ContactDetails in the same order.
				// Unlike parentGoal, each sub-goal row must contain both goalDefinition and
				// goalAssignment, because neither is guarded.
				List<ContactDetails> subGoalDetailsList = new ArrayList();
				// An empty inner array yields an empty list, which is still attached.
				for (int i = 0; i < subGoals.length(); i++) {
					// Each element must be a JSON object. A non-object element throws before
					// anything is appended for that index.
					JSONObject Row = subGoals.getJSONObject(i);

					// The entry is appended only after the row has been fetched, so the list
					// length tracks the rows reached and get(i) addresses the new entry.
					subGoalDetailsList.add(new ContactDetails());

					//11.1.1 app.model2.ContactDetails.goalDefinition section
					goalDefinition = Row.getJSONObject("goalDefinition");
					//app.model2.ContactDetails.goalDefinition.sourceType
					subGoalDetailsList.get(i).setAddress(goalDefinition.getString("sourceType"));
					//app.model2.ContactDetails.goalDefinition.componentName
					subGoalDetailsList.get(i).setCity(goalDefinition.getString("componentName"));
					//11.1.1.1 app.model2.ContactDetails.goalDefinition.activitySourceType section
					activitySourceType = goalDefinition.getJSONObject("activitySourceType");
					//app.model2.ContactDetails.goalDefinition.activitySourceType.sourceType
					subGoalDetailsList.get(i).setState(activitySourceType.getString("sourceType"));
					//app.model2.ContactDetails.goalDefinition.activitySourceType.listId
					subGoalDetailsList.get(i).setZip(activitySourceType.getString("listId"));
					//app.model2.ContactDetails.goalDefinition.activitySourceType.key
					subGoalDetailsList.get(i).setCountry(activitySourceType.getString("key"));
					//11.1.1.1 End

					//11.1.1.2 app.model2.ContactDetails.goalDefinition.prescriptionActionType section
					prescriptionActionType = goalDefinition.getJSONObject("prescriptionActionType");
					//app.model2.ContactDetails.goalDefinition.prescriptionActionType.tagReference section
					if (!prescriptionActionType.isNull("tagName")) subGoalDetailsList.get(i).setPhone(prescriptionActionType.getString("tagName"));
					//app.model2.ContactDetails.goalDefinition.prescriptionActionType.logicClassForPrescriptionActionType
					subGoalDetailsList.get(i).setEmail(prescriptionActionType.getString("logicClassForPrescriptionActionType"));
					//app.model2.ContactDetails.goalDefinition.prescriptionActionType.name
					subGoalDetailsList.get(i).setFax(prescriptionActionType.getString("name"));
					//app.model2.ContactDetails.goalDefinition.prescriptionActionType.key
					subGoalDetailsList.get(i).setWebsite(prescriptionActionType.getString("key"));
					//11.1.1.2 End

					//app.model2.ContactDetails.goalDefinition.id
					subGoalDetailsList.get(i).setNotes(goalDefinition.getString("id"));
					//app.model2.ContactDetails.goalDefinition.displayName
					subGoalDetailsList.get(i).setStatus(goalDefinition.getString("displayName"));

					//11.1.1.3 app.model2.ContactDetails.goalDefinition.locale section
					JSONObject locale = goalDefinition.getJSONObject("locale");
					// As with the parent goal, both id and displayName of the locale are required
					// and are stored as firstName and lastName.
					subGoalDetailsList.get(i).setFirstName(locale.getString("id"));
					// Field mapping here is identical to the parent goal block, so a change to one
					// mapping normally needs the same change in both places to keep parent and
					// sub-goal entries comparable.
					subGoalDetailsList.get(i).setLastName(locale.getString("displayName"));
					//11.1.1.3 End

					//app.model2.ContactDetails.goalDefinition.tagReference section
					if (!goalDefinition.isNull("tagName")) subGoalDetailsList.get(i).setMiddleName(goalDefinition.getString("tagName"));
					//11.1.1 End

					//11.1.2 app.model2.ContactDetails.goalAssignment section
					JSONObject goalAssignment = Row.getJSONObject("goalAssignment");
					//app.model2.ContactDetails.goalAssignment.sourceType
					subGoalDetailsList.get(i).setPrefix(goalAssignment.getString("sourceType"));
					//app.model2.ContactDetails.goalAssignment.id
					subGoalDetailsList.get(i).setSuffix(goalAssignment.getString("id"));
					//app.model2.ContactDetails.goalAssignment.displayName
					if (!goalAssignment.isNull("displayName")) subGoalDetailsList.get(i).setNickname(goalAssignment.getString("displayName"));
					//app.model2.ContactDetails.goalAssignment.tagReference section
					if (!goalAssignment.isNull("tagName")) subGoalDetailsList.get(i).setCode(goalAssignment.getString("tagName"));
					//11.1.2 End
				}

				// Attached only after every sub-goal parses. A failing row leaves contacts unset
				// on ret, and the rows built before it are discarded.
				ret.setContacts(subGoalDetailsList);
				//11. End subGoals section

				ret.setCandidateStatuses(StatusList);

				// Reached only when every required key was present. The candidate statuses are
				// attached just before this, after subGoals, so a sub-goal failure also leaves
				// them unset on ret even though StatusList was already built.
				goal = ret;
			} catch (JSONException e) {
				// After printing the stack trace, execution falls through to the callback with the
				// partly filled ret, and goal is not updated. Runtime exceptions other than
				// JSONException are not caught here and escape render before any message is sent.
				e.printStackTrace();
			}

			// The Message is constructed directly and only obj is set, so what, arg1 and arg2 keep
			// their zero defaults. The callback can tell this result apart only by inspecting obj.
			Message message = new Message();
			// obj is ret, not goal, so a failed parse still delivers a non-null PageContent with
			// only the fields read before the failure.
			message.obj = ret;
			// handleMessage is called directly rather than dispatched through a Handler queue, so
			// it runs synchronously on this thread. Its boolean return value is ignored.
			callback.handleMessage(message);
		}
	}
}
