/*
 * Parses one notification's detail JSON into a list of TaskItem objects and passes the list to the
 * inherited callback as a Message with arg1 336. When the event's object has a non-empty reply
 * list, one item is built per reply. Each of those items starts from the notification's own fields
 * and is then overwritten with that reply's text, id, parent id, age, author and recipients. With
 * no replies there is exactly one item, describing the notification itself. A JSONException
 * anywhere means no Message is sent.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.MediaTrack;
import app.model2.TaskItem;

public class NotificationItemParser extends RemainingTimeFormatter {
	public int count=0;
	public NotificationItemParser(Handler.Callback instanceremaintime) {
		super(instanceremaintime);
		
	}

	@Override
	public void render(Object data) {
		String json = (String)data;
		// Created before parsing but sent only if parsing finishes.
		Message message=new Message();
		
		try {
			JSONObject msgDetailObject=new JSONObject(json);
			List<TaskItem> feedItems=new ArrayList<>();
			// One item per reply, or a single item when there are no replies
			int count=1;
			int replyCount=0;
			// Example: a reply list with three entries at index 1 of the reply array gives
			// replyCount 3 and three items; a null replies field or an empty list leaves count at
			// 1.
			if(!msgDetailObject.getJSONObject("event").getJSONObject("object").isNull("replies"))
				replyCount=msgDetailObject.getJSONObject("event").getJSONObject("object").getJSONObject("replies").getJSONArray("reply").getJSONArray(1).length();
			if(replyCount>0)
				count=replyCount;
			for(int i=0;i<count;i++){
				TaskItem taskItem=new TaskItem();
                // The outer message's fields are read again on every pass, so every item built
                // here shares the same status, type, verb and target.
                if(!msgDetailObject.isNull("actionTaken")){
                    String action=msgDetailObject.getJSONObject("actionTaken").getString("action");
                    taskItem.setStatus(action);
                  
                   
				
                }
                // The event's object supplies description, type, id and display name; in reply
                // mode the description is later replaced by the reply's text.
                JSONObject  object =msgDetailObject.getJSONObject("event").getJSONObject("object");
                
                if(!object.isNull("description")){
                		String description = object.getString("description");
                		taskItem.setDescription(description); 
                	}
                
                if(!object.isNull("objectType")){
                	String objectType = object.getString("objectType");
                	taskItem.setObjectType(objectType); 
                } 
                
                if(!object.isNull("objectId")){
                	String objectId = object.getString("objectId");
                	taskItem.setObjectId(objectId); 
                } 
                
                
                Object detailObj=JsonUtils.getObject("additionalDetail", object);
                
                if(detailObj!=null){
                	
                	JSONObject  jsonObject=(JSONObject) detailObj;
                	Iterator<String> keys = jsonObject.keys();
                	// Each additional detail key becomes a string attribute; keys whose value
                	// getString rejects are skipped.
                	while(keys.hasNext() ) {
                		String key = keys.next();
                		try{
                			taskItem.putAttribute(key, jsonObject.getString(key));
                		}catch(JSONException e){
                			continue;
                		}

                	}
                }
                
                
                // displayName, id, messageType, publishedOn and the actor's internalId, name and
                // image must be present; unlike the feed parser, updated, actions and age are
                // optional here.
                String displayName=object.getString("displayName");
                
				taskItem.setDisplayName(displayName);
				// In reply mode this id is overwritten by the reply's own id.
				String id = msgDetailObject.getString("id");
				taskItem.setId(id);
				
				taskItem.setSubject(object.getString("displayName"));
				
				String messageType = msgDetailObject.getString("messageType");
				taskItem.setMessageType(messageType);
				
				if(!msgDetailObject.isNull("type")){
					String type = msgDetailObject.getString("type");
					taskItem.setType(type);
				}
				
				if(!msgDetailObject.isNull("readOn")){
					JSONObject readon=msgDetailObject.getJSONObject("readOn");
					taskItem.setReadOn(readon);
					if(readon==null)
						taskItem.setRead(false);
					else
						taskItem.setRead(true);
				}
				
				if(!msgDetailObject.isNull("recipientId")){
					String recipientId = msgDetailObject.getString("recipientId");
					taskItem.setRecipientId(recipientId);
				}
				if(!msgDetailObject.getJSONObject("event").isNull("verb")){
					String actionString = msgDetailObject.getJSONObject("event").getString("verb");
					taskItem.setVerb(actionString);
				}
				
				taskItem.setPublishedOn(msgDetailObject.getJSONObject("publishedOn"));
				if(!msgDetailObject.isNull("updated"))
					taskItem.setUpdated(msgDetailObject.getJSONObject("updated"));
				
				// Actions are read from index 1 of the actions array; when actions is absent, the
				// item's action list is left unset.
				if(!msgDetailObject.isNull("actions")){
					JSONArray actionList=msgDetailObject.getJSONArray("actions").getJSONArray(1);
					List<String> actionStringList=new ArrayList<>();
					if(actionList.length()!=0){
						for(int j=0;j<actionList.length();j++){
							actionStringList.add(actionList.getString(j));
						}
					}
					taskItem.setActionList(actionStringList);
				}
				
				if(!msgDetailObject.isNull("age")){
					JSONObject age=msgDetailObject.getJSONObject("age");
					taskItem.setAge(formatShortDuration(age));
					taskItem.setWeeks(age.getInt("weeks"));
					taskItem.setDays(age.getInt("days"));
					taskItem.setHours(age.getInt("hrs"));
					taskItem.setMinutes(age.getInt("min"));
					taskItem.setSeconds(age.getInt("sec"));
				}
				
				// The actor starts as the event's actor; in reply mode it is replaced by the
				// reply's author.
				JSONObject actor =msgDetailObject.getJSONObject("event").getJSONObject("actor");
				MediaTrack actor1 = new MediaTrack();
				if(!actor.isNull("guid"))
					actor1.setArtistName(actor.getString("guid"));
				actor1.setIdentifier(actor.getString("internalId"));
				actor1.setStreamUrl(actor.getString("name"));
				actor1.setAlbumName(actor.getString("image"));
				taskItem.setActor(actor1);
				
				if(!msgDetailObject.getJSONObject("event").isNull("target")){
					JSONObject targe=msgDetailObject.getJSONObject("event").getJSONObject("target");
					
					taskItem.setTargetDisplayName(targe.getString("displayName"));
					taskItem.setTargetObjectId(targe.getString("objectId"));
					taskItem.setTargetObjectType(targe.getString("objectType"));
				}
				
				// Event recipients are set first and then, for a reply, replaced by that reply's
				// own recipient list.
				if(!msgDetailObject.getJSONObject("event").isNull("recipients")){
					JSONArray recipient = null;
					
					List<MediaTrack> mediatrack = new ArrayList<>();
					recipient = msgDetailObject.getJSONObject("event").getJSONArray("recipients").getJSONArray(1);
					
					for(int j= 0; j<recipient.length(); j++){
						MediaTrack mtracks = new MediaTrack();
						JSONObject jobj = recipient.getJSONObject(j);
						
						mtracks.setArtistName(jobj.getString("guid"));
						mtracks.setIdentifier(jobj.getString("internalId"));
						mtracks.setStreamUrl(jobj.getString("name"));
						mtracks.setAlbumName(jobj.getString("image"));
						mediatrack.add(mtracks);
					}
					taskItem.setRecipients(mediatrack);
				}
				
				// Reply i supplies the overrides; i stays in range because count equals replyCount
				// on this path.
				if(replyCount>0){
					JSONObject  replyObject=msgDetailObject.getJSONObject("event").getJSONObject("object").getJSONObject("replies").getJSONArray("reply").getJSONArray(1).getJSONObject(i);
					
					String text=replyObject.getString("text");					
					taskItem.setDescription(text);
					String replyId = replyObject.getString("id");
					taskItem.setId(replyId);
					String pId=replyObject.getString("parentId");
					taskItem.setParentId(pId);
					// Only the formatted age is replaced; the weeks, days, hours, minutes and
					// seconds set from the message's age stay unchanged.
					JSONObject age=replyObject.getJSONObject("age");
					taskItem.setAge(formatShortDuration(age));
					
					// Without a published value, the item keeps the message's publishedOn.
					if(!replyObject.isNull("published"))
						taskItem.setPublishedOn(replyObject.getJSONObject("published"));
					
					// Unlike the event actor, the reply author's guid is required.
					JSONObject actor2 =replyObject.getJSONObject("by");
					MediaTrack by = new MediaTrack();
					by.setArtistName(actor2.getString("guid"));
					by.setIdentifier(actor2.getString("internalId"));
					by.setStreamUrl(actor2.getString("name"));
					by.setAlbumName(actor2.getString("image"));
					taskItem.setActor(by);
					
					List<MediaTrack> mediatrack = new ArrayList<>();
					// Each reply must have a recipients array with an element at index 1;
					// otherwise parsing stops and nothing is sent.
					JSONArray  recipients=replyObject.getJSONArray("recipients").getJSONArray(1);
					
					for(int j= 0; j<recipients.length(); j++){
						
						MediaTrack mtracks = new MediaTrack();
						
						JSONObject jobj = recipients.getJSONObject(j);
						
						mtracks.setArtistName(jobj.getString("guid"));
						mtracks.setIdentifier(jobj.getString("internalId"));
						mtracks.setStreamUrl(jobj.getString("name"));
						mtracks.setAlbumName(jobj.getString("image"));
						mediatrack.add(mtracks);
					}
					taskItem.setRecipients(mediatrack);
				}
				
				
				feedItems.add(taskItem);				
			}
			// The list itself becomes the Message object, with no paging fields, and arg1 is set
			// to 336 on every successful parse.
			message.obj=feedItems;
			message.arg1 = 336;
			callback.handleMessage(message);
			
			
		} catch (JSONException e) {
			// On failure only the stack trace is printed.
			e.printStackTrace();			
		}
	}
}
