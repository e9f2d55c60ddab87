/*
 * Renders notification rows for a list of TaskItem objects. getView inflates a new
 * notification_row view on every call, then fills a name line, a subtext line, a date label, an
 * alert marker and the selection background. The name starts as the bold stream URL of the item's
 * MediaTrack. It is then overridden, in order, by the ROCKSTAR approver case, the signed-in user
 * check and the SYSTEMMESSAGE task type. The subtext comes from a title chosen by message type,
 * request type, approver type and task type, mostly by filling a resource string's %%R%% marker
 * with a bold value.
 */
package app.ui.notifications;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinix.R;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import app.model2.LocalizedDate;
import app.model2.MediaTrack;
import app.model2.TaskItem;

public class NotificationAdapter extends ArrayAdapter<TaskItem> {
	private static final int SELECTED_COLOR = Color.argb( 255, 215, 229, 242 );
	/**
	 * Same list reference handed to the ArrayAdapter superclass; getView reads rows from it
	 * directly by position rather than through getItem.
	 */
	private List<TaskItem> items;
	/**
	 * Index of the highlighted row. The value -1 matches no position because adapter positions
	 * start at 0, so no row is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition;
	private Context context;
	private SecurePrefs preferences;
	  
	public NotificationAdapter( Context context, int textViewResourceId, List<TaskItem> objects ) {
		super( context, textViewResourceId, objects );
	  
		this.context = context;
		this.items = objects;
		this.selectedPosition = -1;
		
		preferences = SecurePrefs.getInstance();
	}
  
	/**
	 * Only stores the index. Nothing here calls notifyDataSetChanged, so the highlight changes
	 * only when the list next asks for rows.
	 */
	public void setSelectedPosition( int pos ) {
		selectedPosition = pos;
	}
  
	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		// convertView is never used, so every call pays for one inflation and no state from a
		// previously shown item carries over. The null root means the row's layout parameters are
		// not resolved against parent.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View view = inflater.inflate( R.layout.notification_row, null );
    
		final TaskItem item = items.get( position );
		// The track must be non-null, because its stream URL and identifier are read below without
		// a check.
		MediaTrack track = item.getMediaTrack();
    
		TextView name = view.findViewById( R.id.name );
		TextView subText = view.findViewById( R.id.subText );

        ImageView bell = view.findViewById( R.id.i_approved);
        bell.setImageTintList( ThemeUtil.primaryTint );

        ImageView pin = view.findViewById( R.id.i_unread);
        pin.setImageTintList( ThemeUtil.primaryTint );
		
		String title = "";
		String nameHtml = "";
		
		// Every value inserted into a message is wrapped in these bold tags. Html.fromHtml later
		// turns them into bold text in the name and subtext views.
		String lbc_quoted = "<b>";
		String rbc_quoted = "</b>";
		
		String me = context.getString( R.string.me );
		
// This name needs to be set regardless of notification type	
		if( !"null".equals( track.getStreamUrl() ) ) {
			// A stream URL that is the literal text "null" counts as missing and leaves nameHtml
			// empty.
			nameHtml = lbc_quoted + track.getStreamUrl() + rbc_quoted;
		}

// This name needs to be set regardless of notification type	    
	    String userName = track.getIdentifier();

        // For a ROCKSTAR approver type, the name view is hidden and nameHtml becomes the
        // competency name. The self check below then compares the approver name instead of the
        // track identifier.
        if( item.getApproverType() != null ) {
            if( item.getApproverType().equals("ROCKSTAR")) {
                nameHtml = item.getCompetencyName();
                name.setVisibility(View.GONE);
                userName = item.getApproverName();
            }
        }
	    
		// userName must be non-null because equals is called on it. When it matches the stored
		// userId, any name chosen above is replaced by the bold "me" string.
		if( userName.equals( preferences.getString( "userId" ))) {
			nameHtml = lbc_quoted + me + rbc_quoted;
		}
		
		// Runs after the self check, so for SYSTEMMESSAGE items the subject replaces even the "me"
		// label, the name row is hidden and the subtext is drawn bold.
		if( item.getTaskType() != null ) {
			if( item.getTaskType().equals( "SYSTEMMESSAGE" )) {
				nameHtml = item.getSubject();
				name.setVisibility(View.GONE);
				subText.setTypeface( Typeface.DEFAULT_BOLD );
			}
		}
	    
		// rationale is the approver type with null turned into "". The many rationale.equals calls
		// below therefore cannot throw; they simply match nothing.
		String rationale = item.getApproverType();
		if( rationale == null ) rationale = "";
	    
		// getMessageType must be non-null. Only NOTIFICATIONS, PRIVATEMESSAGE and REQUESTS build a
		// title; any other message type leaves title as "".
		if( item.getMessageType().equals( "NOTIFICATIONS" )) {
			// Approval rationales are tested before the WATCH request type, so OFFERAPPROVAL and
			// REQUISITIONAPPROVAL both get the ApprovalNotification text whatever their request
			// type.
			if ( rationale.equals( "OFFERAPPROVAL" )) {
				String msg = context.getResources().getString( R.string.ApprovalNotification );
				// quoteReplacement escapes $ and \ so replaceFirst inserts the text literally.
				// With the competency name "Q3 $5", the first %%R%% becomes "<b>Q3 $5</b>" and is
				// not read as a group reference.
				msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
				title = msg;
			}

            else if ( rationale.equals( "REQUISITIONAPPROVAL" )) {
                String msg = context.getResources().getString( R.string.ApprovalNotification );
                msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
                title = msg;
            }
			
			else if( item.getRequestType().equals("WATCH")) {
					
	 //When request type = "WATCH"
				if ( rationale.equals("HIRINGTEAMMEMBERADDED")) {
	// Need to know who is recipient before creating message
					String msg = context.getResources().getString( R.string.HiringTeamMember );
					// msg is emptied right after loading, so the replaceFirst below finds no
					// marker and title becomes "" unless a role branch sets it.
					msg = "";
		// initialize the title just so we have something to work with
					msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
					title = msg;
					
					// The role is an item attribute keyed by the signed-in user's id. A missing
					// attribute or an unlisted role leaves title empty.
					String role = item.getAttribute( preferences.getString( "userId" ));
					if( role != null ) {
						if( role.equals( "SCREENER" )) {
							msg = context.getResources().getString( R.string.ScreenerNotification );
							msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
							title = msg;
						}
						
						else if( role.equals( "HR_PARTNER" )) {
							msg = context.getResources().getString( R.string.HiringTeamMember );
							msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
							title = msg;
						}
						
						else if( role.equals( "INTERVIEWER" )) {
							msg = context.getResources().getString( R.string.InterviewerNotification );
							msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
							title = msg;
						}
						
						else if( role.equals( "HIRING_MANAGER" )) {
							msg = context.getResources().getString( R.string.HiringManagerNotification );
							msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
							title = msg;
						}
					} 
				} 
		// need to switch on task type here to create correct message
				
				String msg = "";
				
				// This task-type switch runs for every WATCH item, HIRINGTEAMMEMBERADDED ones
				// included, so a matching case overwrites the role-based title. getTaskType must
				// be non-null on this path.
				if( rationale.equals( "ROCKSTAR" ) && item.getTaskType().equals( "PERSON" )) {
					if( item.getStatus().equals( preferences.getString( "userId" ))) {
						msg = context.getResources().getString( R.string.YouWatchRockstar );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getApproverType() + rbc_quoted ));
						title = msg;
					}
					
					else {
						msg = context.getResources().getString( R.string.YouWatchUserAsRockstar );
						// This template has two markers: %%P%% takes the bold competency name and
						// %%R%% takes the bold approver type.
						msg = msg.replaceFirst( "%%P%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getApproverType() + rbc_quoted ));
						title = msg;
					}
				} 
		
				else if( item.getTaskType().equals( "DISCUSSION" )) {
					if( rationale.equals( "COMMENT" )) {
						msg = context.getResources().getString( R.string.Following_Discussion_comment );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 

					else if( rationale.equals( "LIKE" )) {
						msg = context.getResources().getString( R.string.DiscussionThreadLiked );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
				}  
		
				else if( item.getTaskType().equals( "FILE" )) {
					
					if( rationale.equals( "COMMENT" )) {
						msg = context.getResources().getString( R.string.FileFollowing_comment );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
		
					else if( rationale.equals( "LIKE" )) {
						msg = context.getResources().getString( R.string.FileFollowing_like );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
		
					else if( rationale.equals( "RATE" )) {
						msg = context.getResources().getString( R.string.FileFollowing_rated );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
				} 
		
				else if( item.getTaskType().equals( "PAGE" )) {
					if( rationale.equals( "COMMENT" )) {
						msg = context.getResources().getString( R.string.PageFollowing_comment );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
		
					else if( rationale.equals( "LIKE" )) {
						msg = context.getResources().getString( R.string.PageFollowing_like );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
		
					else if( rationale.equals( "RATE" )) {
						msg = context.getResources().getString( R.string.PageRating_rated );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
					
					else if( rationale.equals( "VERSIONED" )) {
						msg = context.getResources().getString( R.string.PageFollowing_versioned_add );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
					
					else if( rationale.equals( "ADDFILE" )) {
						msg = context.getResources().getString( R.string.FileFollowing_versioned_add );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
				} 
		
				else if( item.getTaskType().equals( "ISSUE" )) {
					if( rationale.equals( "COMMENT" )) {
						msg = context.getResources().getString( R.string.IssueFollowing_comment );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
					
					else if( rationale.equals( "LIKE" )) {
						msg = context.getResources().getString( R.string.IssueFollowing_like );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
		
					else if( rationale.equals( "RATE" )) {
						msg = context.getResources().getString( R.string.PageRating_rated );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
		
				}

				else if( item.getTaskType().equals( "IDEA" )) {
					
					if( rationale.equals( "COMMENT" )) {
						msg = context.getResources().getString( R.string.IdeaFollowing_comment );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
		
					else if( rationale.equals( "LIKE" )) {
						msg = context.getResources().getString( R.string.IdeaFollowing_like );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
		
					else if( rationale.equals( "RATE" )) {
						msg = context.getResources().getString( R.string.IdeaFollowing_rated );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
				}

				else if( item.getTaskType().equals( "VIDEO" )) {

					if( rationale.equals( "COMMENT" )) {
						msg = context.getResources().getString( R.string.VideoFollowing_comment );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 

					else if( rationale.equals( "LIKE" )) {
						msg = context.getResources().getString( R.string.VideoFollowing_like );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
		
					else if( rationale.equals( "RATE" )) {
						msg = context.getResources().getString( R.string.VideoFollowing_rated );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
				}  // end VIDEO
		
				else if( item.getTaskType().equals( "URL" )) {
					msg = context.getResources().getString( R.string.UrlFollowing_versioned_add );
					msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
					title = msg;
				}
				
			} // end WATCH request type

			// This is a separate if, not an else-if. It runs after every NOTIFICATIONS branch, so
			// a GROUPNOTICE request type replaces any earlier title, and getRequestType must be
			// non-null even for approval rationales.
			if (item.getRequestType().equals("GROUPNOTICE")) {
				String msg = context.getResources().getString( R.string.GroupNoticePosted );
				msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getSubject() + rbc_quoted ));
				title = msg;
			}

		}  //  END NOTIFICATION TYPE - NOTIFICATIONS
		
		else if( item.getMessageType().equals( "PRIVATEMESSAGE" )) {
			// recipient stays "" unless the user's id is found among the tracks.
			String recipient = "";
			List<MediaTrack> tracks = item.getTracks();
			// The first track names the addressee shown in the title; an empty track list makes
			// get(0) throw.
			MediaTrack m = tracks.get(0);
			
			int x;
			
			// Scans the tracks for the signed-in user's id and stops at the first hit. Each track
			// identifier must be non-null because equals is called on it.
			for( x = 0; x < tracks.size(); x++ ) {
				String trackId = tracks.get( x ).getIdentifier();
				 
				if( trackId.equals( preferences.getString( "userId" ))) {
					recipient = context.getResources().getString( R.string.me );
					break;
				}
			}
			
			// remaining counts the tracks besides the first one, so three tracks give 2.
			int remaining = tracks.size() - 1;
			
			// These branches compare recipient with the literal "You", so they recognise the user
			// only when the me resource reads exactly "You". With that text, three tracks
			// including the user give "to You and 2 others". Three tracks without the user give
			// "to ", then the first track's stream URL, then " and 2 others". A single track that
			// isn't the user gives remaining 0, no inner branch matches, and title stays empty.
			if( remaining == 0 && recipient.equals( "You" )) {
				title = "to You:";
			}
		    
			else if( !recipient.equals( "You" ) || remaining < 0 ) {
				if( recipient.equals( "You" ) || remaining < 0 ) {
					title = "to " + m.getStreamUrl();
				}
				
				else if( remaining == 1 ) {
					title = "to " + m.getStreamUrl() + " and " +  remaining + " other";
				}
			    
				else if( remaining > 1 ) {
					title = "to " + m.getStreamUrl() + " and " +  remaining + " others";
				} 
		 	} else if( remaining == 1 ) {
		 		title = "to You and " +  remaining + " other";
			}
	    
			else if( remaining > 1 ) {
				title = "to You and " +  remaining + " others";
			}
		}

		else if( item.getMessageType().equals( "REQUESTS" )) {
			
			// Only the REQUEST request type builds a title for REQUESTS items; any other request
			// type leaves title as "".
			if (item.getRequestType().equals("REQUEST")) {
				String msg = "";
				
				if( rationale.equals( "CHECKLIST" )) {
					msg = context.getResources().getString( R.string.PendinginActionCent );
					msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
					title = msg;
				}

				if ( rationale.equals( "TRANSCRIPTMANAGERAPPROVAL" )) {
					if( item.getTaskType().equals( "LEARNERTRANSCRIPT" )) {
						msg = context.getResources().getString( R.string.LearnerRequestNotification );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 

					else {
						msg = context.getResources().getString( R.string.ManagerApprovalNotification );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
				} // end TRANSCRIPTMANAGERAPPROVAL

				if ( rationale.equals( "REQUISITIONAPPROVAL" )) {
					msg = context.getResources().getString(R.string.NewRequisitionNotification);
					msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
					title = msg;
				} // end REQUISITIONAPPROVAL

				if ( rationale.equals( "OFFERAPPROVAL" )) {
					msg = context.getResources().getString( R.string.NewOfferNotification );
					msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
					title = msg;
				} // end OFFERAPPROVAL
				
				// Only this test starts an else-if chain; the four ifs above are independent, so
				// their rationales also run through the chain. Take an approved item with
				// rationale CHECKLIST and a task type other than GOALASSIGNMENT: it gets the
				// PendinginActionCent title, then reaches isApproved and has it replaced by the
				// generic text.
				if ( rationale.equals( "TALENTCHECKLIST" )) {
					msg = context.getResources().getString( R.string.PendingReviewCent );
					msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
					title = msg;
				} // end TALENTCHECKLIST				

				else if ( rationale.equals( "TASKAPPROVAL" )) {
					msg = context.getResources().getString( R.string.PendingTaskApprovalCent );
					msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
					title = msg;
				} // end TASKAPPROVAL					
				
				else if ( rationale.equals( "REQUESTTOACCESS" )) {
					if ( item.getTaskType().equals( "ISSUE" )) {
						msg = context.getResources().getString( R.string.NewPrivateIssueCent );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
					
					else if ( item.getTaskType().equals( "IDEA" )) {
						msg = context.getResources().getString( R.string.NewPrivateIdeaCent );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
					
					else if ( item.getTaskType().equals( "FILE" )) {
						msg = context.getResources().getString( R.string.NewPrivateFileCent );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
					
					else if ( item.getTaskType().equals( "URL" )) {
						msg = context.getResources().getString( R.string.NewPrivateURLCent );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
					
					else if ( item.getTaskType().equals( "VIDEOCONTENT" )) {
						msg = context.getResources().getString( R.string.NewPrivateVideoCent );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					} 
				}	// end REQUESTTOACCESS

				else if ( rationale.equals("REQUESTTOJOIN")) {
					if( item.getTaskType().equals("GROUP")) {
						msg = context.getResources().getString( R.string.NewPrivateGroupCent );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
					
					else if ( item.getTaskType().equals("CHANNEL")) {
						msg = context.getResources().getString( R.string.NewPrivateChannelCent );
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
						title = msg;
					}
				} // end REQUESTTOJOIN
		
				else if( item.getTaskType().equals("GOALASSIGNMENT")) {
					if( rationale.equals("GOALADDITIONAPPROVAL")) {
						msg = context.getResources().getString( R.string.GoalApprovalTitle );
						
						// %%G%% takes the bold competency name and %%R%% takes the bold
						// "reviewName" attribute. A null attribute is concatenated as the text
						// "null".
						msg = msg.replaceFirst( "%%G%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyName() + rbc_quoted ));
		  					
						msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getAttribute("reviewName") + rbc_quoted ));

						title = msg;
		 			}
				} // end GOALASSIGNMENT

				// Approved items not handled above
				else if ( item.isApproved() ) {
					msg = context.getResources().getString( R.string.GenericApprovalNotification );
					msg = msg.replaceFirst( "%%R%%", Matcher.quoteReplacement( lbc_quoted + item.getCompetencyNameOrEmpty() + rbc_quoted ));
					title = msg;
				}
			}
		} 
	
		// Html.fromHtml renders the <b> tags so the name shows bold; an empty nameHtml leaves the
		// name view blank.
		name.setText( Html.fromHtml( nameHtml ));
		
		if( item.getMessageType().equals( "PRIVATEMESSAGE" )) {
			subText.setSingleLine( true );
			subText.setEllipsize( TextUtils.TruncateAt.END );
		} 
		
		// getCompetencyName must be non-null because its equals is called. The values " " and
		// "null" count as missing and send control to the competency id fallback.
		if( !" ".equals( item.getCompetencyName() ) && !item.getCompetencyName().equals( "null" )) {
			String entryText = item.getCompetencyName();
			String tmpName = title;
			// Any %%P%% still left in title is filled with nameHtml, the sender name built above.
			tmpName = tmpName.replaceFirst( "%%P%%", Matcher.quoteReplacement( nameHtml ));

			// A blank title, or one that is the literal "null", falls back to the raw competency
			// name. For example, an item with an unmatched rationale shows only its competency
			// name.
			if( !"".equals( tmpName.trim() )) {
				if( !tmpName.equals( "null" )) {
					subText.setText( Html.fromHtml( tmpName ));
				} else {
					subText.setText( Html.fromHtml( entryText ));
				}
			} else {
					subText.setText(Html.fromHtml(entryText));
			}
		}
		
		else if (item.getCompetencyId() != null) {
			// With no usable competency name, the subtext shows the competency id. When that is
			// null too, the layout's default text stays.
			subText.setText(Html.fromHtml(item.getCompetencyId()));
		}
	  
		subText.setTextColor(Color.BLACK);
	  
		LinearLayout alert = view.findViewById( R.id.alert );
		// INVISIBLE keeps the alert's space in the row, so rows line up whether or not the marker
		// shows.
		if ( item.isCompetencyApproval() ) {
			alert.setVisibility(View.INVISIBLE);
		} else {
			alert.setVisibility(View.VISIBLE);
		}
		
		TextView day = view.findViewById( R.id.date );
		LinearLayout flag = view.findViewById( R.id.approved );
		flag.setVisibility( View.VISIBLE );
	  
		LocalizedDate localizedDate = item.getLocalizedDate();
		if( localizedDate != null ) {
			Calendar calendar1 = Calendar.getInstance();
			calendar1.setTime( new Date( localizedDate.getDate() ));

			Calendar calendar2 = Calendar.getInstance();

			// Show only the time for notifications from today
			if (calendar1.get( Calendar.YEAR ) == calendar2.get( Calendar.YEAR ) && calendar1.get( Calendar.DAY_OF_YEAR ) == calendar2.get( Calendar.DAY_OF_YEAR )) {
				SimpleDateFormat format = new SimpleDateFormat( LocalizedDate.getTimePattern(), Locale.getDefault() );
				day.setText( format.format( calendar1.getTime() ));
			} else {
				day.setText( localizedDate.getDateTime() );
			}
		}
	  
		// On tablets the background is left as inflated, so the selection highlight appears only
		// on other devices.
		if(!AppshellConfiguration.getInstance().isTablet() ) {
			if( selectedPosition == position ) {
				view.setBackgroundColor( SELECTED_COLOR );
			} else {
				view.setBackgroundResource( R.drawable.notification_row );
			}
		}
		return view;
	}
}
