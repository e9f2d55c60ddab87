/*
 * Turns a JSON response string into ListItem objects for comments and likes and passes them to the
 * Handler.Callback given to the constructor. render picks the parser from the message type fixed
 * at construction: 201, 203 and 204 go to parseCommentPage, 205 goes to parseComments, and any
 * other value sends nothing. Each parser reads its entries from element 1 of a "details" array and
 * maps every author to a MediaTrack. Liker ids are compared against the user id read from
 * SecurePrefs when the handler is built. A JSONException is printed, and whatever has been
 * collected so far, possibly null, is still delivered.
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
import app.model2.ListItem;
import app.model2.LocalizedDate;
import app.model2.MediaTrack;
import com.garrinix.util.SecurePrefs;

/**
 * Relies on the superclass for the callback field and for formatShortDuration, whose result
 * becomes each item's age.
 */
public class CommentHandler extends RemainingTimeFormatter {

    /**
     * Selects the parser in render and the arg1 values 125, 131 and 160 on outgoing messages; only
     * 201, 203, 204 and 205 lead to any message being sent.
     */
    private short messageType;

    /**
     * Read once in the constructor, so a userId stored in SecurePrefs later is not seen by this
     * instance; likes whose author matches it mark an item liked instead of being listed.
     */
    private String userId;

    public CommentHandler(Handler.Callback callback, short messageType) {
        super(callback);
        this.userId = SecurePrefs.getInstance().getString("userId");
        this.messageType = messageType;
    }

    /**
     * Calls the callback exactly once, with arg1 left at 0. msg.obj is null when object or
     * comments is null or missing, or when the text is not JSON, and it holds the items added
     * before a failure when a later entry lacks a required key. result must be a String, or a
     * ClassCastException is thrown, and that exception is not caught here.
     */
    private void parseComments(Object result) {
        String jsonString = (String) result;
        List<ListItem> items = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (!jsonObject.isNull("object")) {
                if (!jsonObject.getJSONObject("object").isNull("comments")) {
                    JSONArray jsonCommentsArray = jsonObject.getJSONObject("object")
                            .getJSONObject("comments").getJSONArray("details")
                            .getJSONArray(1);
                    items = new ArrayList<ListItem>();
                    for (int jsonArrayCount = 0; jsonArrayCount < jsonCommentsArray
                            .length(); jsonArrayCount++) {

                        JSONObject commentDetailObject = jsonCommentsArray
                                .getJSONObject(jsonArrayCount);

                        ListItem listItems = new ListItem();
                        
                        // Every comment must carry likes.details[1] as an array; if it does not,
                        // getJSONObject or getJSONArray throws and the loop stops at this comment.
                        JSONObject commentLikesDetails = commentDetailObject
                                .getJSONObject("likes");
                        
                        JSONArray jsonLikesArray = commentLikesDetails
                                .getJSONArray("details").getJSONArray(1);
                        
                        listItems.setValid(
                                commentDetailObject.getInt("valid"));
                        
                        listItems.setParent(commentDetailObject
                                .getString("parent"));
                        listItems.setType(commentDetailObject
                                .getString("type"));
                        
                        // sibling
                        
                        listItems.setSiblingId(commentDetailObject
                                .getString("siblingId"));
                       
                        // comment description
                       
                        listItems.setContent(commentDetailObject
                                .getString("content"));
                        
                        // Author Details
                        
                        MediaTrack commentAuthor = new MediaTrack();
                        
                        // The author's internalId, name and image.url go into setIdentifier,
                        // setStreamUrl and setAlbumName respectively; a missing image object
                        // throws JSONException.
                        JSONObject authorExtracts = commentDetailObject
                                .getJSONObject("author");
                        
                        commentAuthor.setIdentifier(authorExtracts
                                .getString("internalId"));
                        commentAuthor.setStreamUrl(authorExtracts
                                .getString("name"));
                        
                        JSONObject profileImageUrl = authorExtracts.getJSONObject("image");

                        commentAuthor.setAlbumName(profileImageUrl
                                .getString("url"));
                        
                        listItems.setAuthor(commentAuthor);
                        
                        // Comment Age
                        
                        JSONObject ageObject = commentDetailObject.getJSONObject("age");
                        
                        // The age and createdOn objects are passed whole, to the inherited
                        // formatShortDuration and to LocalizedDate respectively.
                        listItems.setAge(formatShortDuration(ageObject));

                        // CreateOn

                        JSONObject createOnObject = commentDetailObject.getJSONObject("createdOn");

                        LocalizedDate ld = new LocalizedDate(createOnObject);

                        listItems.setCreatedOn(ld);
                        items.add(listItems);
                    }
                }
            }
        } catch (JSONException exception) {
            // Only JSONException is caught; the message below is still sent with whatever items
            // holds at this point.
            exception.printStackTrace();
        }
        Message msg = new Message();
        msg.obj = items;
        callback.handleMessage(msg);
    }

    /**
     * Builds the items for a comment page plus a separate list of other users who liked the item
     * itself. It handles three shapes: comments present, only likes present, or neither. Each
     * shape yields a non-empty list unless a JSONException interrupts it.
     */
    private void parseCommentPage(Object result) {
        String jsonString = (String) result;

        List<ListItem> items = null;
        // Created outside the try, so it is never null when sent, even if parsing fails; it
        // collects likers of object.likes other than the current user, not likers of individual
        // comments.
        List<MediaTrack> likedByComment = new ArrayList<MediaTrack>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (!jsonObject.isNull("object")
                    && !jsonObject.getJSONObject("object").isNull("comments")) {
                // Entries are read from element 1 of details; element 0 is not read.
                JSONArray jsonCommentsArray = jsonObject.getJSONObject("object").getJSONObject("comments").getJSONArray("details").getJSONArray(1);
                items = new ArrayList<ListItem>();

                for (int jsonArrayCount = 0; jsonArrayCount < jsonCommentsArray.length(); jsonArrayCount++) {
                    JSONObject commentDetailObject = jsonCommentsArray.getJSONObject(jsonArrayCount);
                    ListItem listItems = new ListItem();
                    
                    // Every comment gets the response's top-level id rather than an id of its own,
                    // and the same commentCount, the length of the comments array; with three
                    // comments, each item reports 3.
                    listItems.setId(jsonObject.getString("id"));
                    listItems.setCommentCount(jsonCommentsArray.length());
                    
                    ArrayList<MediaTrack> commentLikes = new ArrayList<MediaTrack>();
                    
                    // totalItems decides whether the like list is read; when it is 0, the details
                    // array is not touched and the comment gets an empty likes list.
                    if (commentDetailObject.getJSONObject("likes").getInt("totalItems") != 0) {
                        JSONArray jsonLikesArray = commentDetailObject.getJSONObject("likes").getJSONArray("details").getJSONArray(1);

                        for (int count = 0; count < jsonLikesArray.length(); count++) {
                            MediaTrack commentFavourite = new MediaTrack();
                            JSONObject likesAuthorObject = jsonLikesArray.getJSONObject(count).getJSONObject("author");
                            commentFavourite.setIdentifier(likesAuthorObject.getString("internalId"));
                            commentFavourite.setStreamUrl(likesAuthorObject.getString("name"));
                            JSONObject likesAuthorImageObject = likesAuthorObject.getJSONObject("image");
                            commentFavourite.setAlbumName(likesAuthorImageObject.getString("url"));

                            // The current user's own like sets liked and is left out of the likes
                            // list, so a comment liked by the user and two others gets liked true
                            // and a list of two.
                            if (commentFavourite.getIdentifier().equals(userId)) {                    
                                listItems.setLiked(true);
                            } else {
                                commentLikes.add(commentFavourite);
                            }
                        }
                    }

                    listItems.setLikes(commentLikes);
                    
                    // valid, parent, type, siblingId and content are all required; a missing one
                    // throws and ends the page parse with the items gathered so far.
                    listItems.setValid(commentDetailObject.getInt("valid"));   
                    listItems.setParent(commentDetailObject.getString("parent"));
                    listItems.setType(commentDetailObject.getString("type"));
                    listItems.setSiblingId(commentDetailObject.getString("siblingId"));
                    listItems.setContent(commentDetailObject.getString("content"));
                    
                    // Author Details
                    MediaTrack commentAuthor = new MediaTrack();
                    JSONObject authorExtracts = commentDetailObject.getJSONObject("author");
                    commentAuthor.setIdentifier(authorExtracts.getString("internalId"));
                    commentAuthor.setStreamUrl(authorExtracts.getString("name"));
                    JSONObject profileImageUrl = authorExtracts.getJSONObject("image");
                    commentAuthor.setAlbumName(profileImageUrl.getString("url"));
                    listItems.setAuthor(commentAuthor);
                    
                    commentDetailObject.isNull("feedbackType");

                    listItems.setAge(formatShortDuration(commentDetailObject.getJSONObject("age")));

                    // CreateOn
                    JSONObject createOnObject = commentDetailObject.getJSONObject("createdOn");
                    LocalizedDate ld = new LocalizedDate(createOnObject);
                    listItems.setCreatedOn(ld);
                    items.add(listItems);
                }

                // Likes of the item itself go on the first comment, or on a new item if there are no comments
                ListItem likesItem;
                // With no comments, a fresh item carrying the top-level id and a commentCount of 0
                // holds the likes; it is added to items only at the end.
                if (items.size() == 0) {
                    likesItem = new ListItem();
                    likesItem.setCommentCount(0);
                    likesItem.setId(jsonObject.getString("id"));
                } else {
                    // With comments, the item's likeCount, liked flag and likers are recorded on
                    // the first comment, so that comment's liked flag can come from its own likes
                    // or from the item's likes.
                    likesItem = items.get(0);
                }

                // optJSONObject returns null when likes is missing or is not an object, and that
                // case is treated as zero likes rather than as an error.
                JSONObject jsonLikesObject = jsonObject.getJSONObject("object").optJSONObject("likes");
                if (jsonLikesObject == null) {
                    likesItem.setLikeCount(0);
                } else {
                    JSONArray jsonLikesArray = jsonLikesObject.getJSONArray("details").getJSONArray(1);

                    // likeCount counts every entry, including the current user's, while
                    // likedByComment omits it: with likes by the user and two others, likeCount is
                    // 3, liked is true and two likers are sent.
                    likesItem.setLikeCount(jsonLikesArray.length());

                    for (int count = 0; count < jsonLikesArray.length(); count++) {

                        JSONObject likesAuthorObject = jsonLikesArray.getJSONObject(count).getJSONObject("author");

                        MediaTrack commentFavourite = new MediaTrack();

                        commentFavourite.setIdentifier(likesAuthorObject.getString("internalId"));
                        commentFavourite.setStreamUrl(likesAuthorObject.getString("name"));
                        commentFavourite.setAlbumName(likesAuthorObject.getJSONObject("image").getString("url"));

                        // String.equals(null) is false, so if userId is null, every liker goes
                        // into the list and nothing is marked liked.
                        if (!likesAuthorObject.getString("internalId").equals(userId)) {
                            likedByComment.add(commentFavourite);
                        } else {
                            likesItem.setLiked(true);
                        }
                    }
                }

                if (items.size() == 0) {
                    items.add(likesItem);
                }
            } else if (!jsonObject.isNull("object")
                    && !jsonObject.getJSONObject("object").isNull("likes")) {
                // Reached when object exists, comments is null or missing, and likes is present: a
                // single item with commentCount 0 carries the item's likes, which are handled as
                // in the first branch.
                items = new ArrayList<ListItem>();

                JSONObject jsonLikesObject = jsonObject.getJSONObject("object").getJSONObject("likes");
              
                ListItem listItems = new ListItem();
                
                listItems.setId(jsonObject.getString("id"));
                listItems.setCommentCount(0);

                JSONArray jsonLikesArray = jsonLikesObject.getJSONArray("details").getJSONArray(1);
                
                listItems.setLikeCount(jsonLikesArray.length());

                for (int count = 0; count < jsonLikesArray.length(); count++) {
                    
                    JSONObject likesAuthorObject = jsonLikesArray.getJSONObject(count).getJSONObject("author");
                    
                    MediaTrack commentFavourite = new MediaTrack();
                    
                    commentFavourite.setIdentifier(likesAuthorObject.getString("internalId"));
                    commentFavourite.setStreamUrl(likesAuthorObject.getString("name"));

                    JSONObject likesAuthorImageObject = likesAuthorObject.getJSONObject("image");
                    commentFavourite.setAlbumName(likesAuthorImageObject.getString("url"));

                    if (likesAuthorObject.getString("internalId").equals(userId)) {                      
                        listItems.setLiked(true);
                    } else {
                        likedByComment.add(commentFavourite);
                    }
                }
                
                items.add(listItems);
                
            } else {
                // Reached when object is null or missing, or has neither comments nor likes; one
                // item with both counts at 0 is sent, and its id is set only if the response has a
                // non-null id.
                items = new ArrayList<ListItem>();
                
                ListItem listItems = new ListItem();
                
                if(!jsonObject.isNull("id")){
                    listItems.setId(jsonObject.getString("id"));
                }
                
                listItems.setCommentCount(0);
                listItems.setLikeCount(0);
                items.add(listItems);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // After a JSONException, items may be null or partly filled, and it is sent anyway.
        Message msg = new Message();
        msg.obj = items;
        
        Message msg2 = new Message();
        msg2.obj = likedByComment;
        // Only type 203 sends the likers list, tagged 160, and that message goes out before the
        // item list, so the receiver sees it first.
        if(messageType == 203){
            msg2.arg1 = 160;
            callback.handleMessage(msg2);
        }

        // arg1 tags the item list: 125 for 203, 131 for 204, and 0 for 201, since a new Message
        // starts with arg1 at 0.
        if(messageType == 203){
            msg.arg1 = 125;
        }else if(messageType == 204){
            msg.arg1 = 131;
        }

        // handleMessage is called directly on the current thread rather than posted through a
        // Handler, so the callback runs before parseCommentPage returns.
        callback.handleMessage(msg);
    }


    @Override
    public void render(Object result) {
        // 201, 203 and 204 share parseCommentPage and differ only in the message tags it applies;
        // 205 uses parseComments, which records no likes on its items. Any other type returns
        // without calling the callback.
        if (messageType == 201) {
            parseCommentPage(result);
        } else if (messageType == 203) {
            parseCommentPage(result);
        } else if (messageType == 204) {
            parseCommentPage(result);
        } else if (messageType == 205) {
            parseComments(result);
        }
    }
}
