/*
 * Wraps a RichEditor web editor together with a separate RichTextActions toolbar, turning toolbar
 * clicks into editor commands and mirroring the editor's current decorations back onto the
 * toolbar. The editor is wired while the view is built, but the toolbar's buttons are wired only
 * when setRichTextActionsView hands over the bar. The focus listener also uses that bar, so it
 * must be attached before the editor can gain or lose focus. Bold, italic, underline and strike
 * each keep a local on/off flag shown by a highlighted button background. A click flips the flag,
 * and each decoration report from the editor resets all four and reapplies the reported ones. Text
 * and background colours are remembered across the two colour dialogs, so each pick can reapply
 * the other.
 */
package com.garrinix.common.libRichText;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.util.LogUtil;

import jp.wasabeef.richeditor.RichEditor;
import com.garrinix.util.ThemeUtil;

import java.util.List;

public class RichEditText extends RelativeLayout {

    private RichEditor editor;

    private ImageButton boldButton, indentButton, dismissButton, italicButton, linkButton, underlineButton,
            backgroundColorButton, textColorButton, strikeButton, alignButton, unorderedListButton, redoButton,
            imageButton;
    /**
     * Track which of the four toggle styles is on at the cursor; each flag changes only together
     * with its button's background, inside the activate and deactivate methods.
     */
    private boolean boldActive = false, underlineActive = false, strikeActive = false, italicActive = false;
    private RichTextActions actions;
    /**
     * Set by the dismiss button; while true, gaining focus no longer reveals the toolbar. Nothing
     * in this class sets it back to false.
     */
    private boolean actionsSuppressed;
    /**
     * Read when a colour dialog is constructed on click, so a value set while a dialog is open
     * only reaches the next one.
     */
    private String previewText;

    public interface Listener {
    }

    private int pendingDelay = 0;

    private Context context;
    private LayoutInflater inflater;

    // White marks a colour that has not been picked yet
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.WHITE;


    public RichEditText(Context context) {
        super(context);
        setupView(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which is
     * what lets setupEditor find R.id.richeditor through findViewById; inflation has to come
     * first.
     */
    private void setupView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_richedittext, this, true);

        setupEditor();
    }

    private void activateBold() {
        boldActive = true;
        // Toggle states are shown only by swapping the button background between the selected and
        // main action colours.
        boldButton.setBackgroundColor(getResources().getColor(R.color.selected_actions_background));
    }

    private void deactivateBold() {
        boldActive = false;
        boldButton.setBackgroundColor(getResources().getColor(R.color.main_actions_background));
    }

    private void activateItalic() {
        italicActive = true;
        italicButton.setBackgroundColor(getResources().getColor(R.color.selected_actions_background));
    }

    private void deactivateItalic() {
        italicActive = false;
        italicButton.setBackgroundColor(getResources().getColor(R.color.main_actions_background));
    }

    private void activateUnderline() {
        underlineActive = true;
        underlineButton.setBackgroundColor(getResources().getColor(R.color.selected_actions_background));
    }

    private void deactivateUnderline() {
        underlineActive = false;
        underlineButton.setBackgroundColor(getResources().getColor(R.color.main_actions_background));
    }

    private void activateStrike() {
        strikeActive = true;
        strikeButton.setBackgroundColor(getResources().getColor(R.color.selected_actions_background));
    }

    private void deactivateStrike() {
        strikeActive = false;
        strikeButton.setBackgroundColor(getResources().getColor(R.color.main_actions_background));
    }

    /**
     * Used on blur and before every decoration report, so any style missing from a report ends up
     * off.
     */
    private void deactivateAll() {
        deactivateBold();
        deactivateItalic();
        deactivateStrike();
        deactivateUnderline();
    }

    /**
     * Every lookup here goes through the actions view rather than this layout, so the bar must
     * contain each action id. The bar starts hidden and is shown only when the editor gains focus.
     */
    private void setupButtons() {
        actions.setVisibility(View.GONE);
        setupBoldButton();
        setupItalicButton();
        setupRedoButton();
        setupAlignButton();
        setupBackgroundButton();
        setupIndentButton();
        setupUnorderedButton();
        setupDismissButton();
        setupStrikeButton();
        setupLinkButton();
        setupUnderlineButton();
        setupImageButton();
        setupTextColorButton();
    }

    private void setupDismissButton() {
        dismissButton = actions.findViewById(R.id.action_dismiss);
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the bar now and, through the flag, on every later focus gain too.
                actionsSuppressed = true;
                actions.setVisibility(View.GONE);
            }
        });
    }

    private void setupRedoButton() {
        redoButton = actions.findViewById(R.id.action_redo);
        redoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.redo();
            }
        });
    }

    private void setupItalicButton() {
        italicButton = actions.findViewById(R.id.action_italic);
        deactivateItalic();
        italicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleItalic();
                editor.setItalic();
            }
        });
    }

    private void setupBoldButton() {
        boldButton = actions.findViewById(R.id.action_bold);
        // Starts the flag at false with the unselected background, so bold begins off until a
        // click or a decoration report says otherwise.
        deactivateBold();
        boldButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped locally before the editor command so the button reacts at
                // once; the next decoration report from the editor overwrites it.
                toggleBold();
                editor.setBold();
            }
        });
    }

    private void setupIndentButton() {
        indentButton = actions.findViewById(R.id.action_indent);
        indentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setIndent();
            }
        });
    }

    private void setupUnorderedButton() {
        unorderedListButton = actions.findViewById(R.id.action_unordered);
        unorderedListButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setBullets();
            }
        });
    }

    private void setupAlignButton() {
        alignButton = actions.findViewById(R.id.action_align_left);
        alignButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setAlignLeft();
            }
        });
    }

    private void setupUnderlineButton() {
        underlineButton = actions.findViewById(R.id.action_underline);
        deactivateUnderline();
        underlineButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleUnderline();
                editor.setUnderline();
            }
        });
    }

    private void setupStrikeButton() {
        strikeButton = actions.findViewById(R.id.action_strikethrough);
        deactivateStrike();
        strikeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleStrike();
                editor.setStrikeThrough();
            }
        });
    }

    private void setupLinkButton() {
        linkButton = actions.findViewById(R.id.action_link);
        LogUtil.logLong("SetupLinkButton", "boolean:" + ":true always");
        linkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // False selects the link mode of the shared insert dialog; setupImageButton passes
                // true.
                showLinkDialog(false);
            }
        });
    }

    private void setupBackgroundButton() {
        backgroundColorButton = actions.findViewById(R.id.action_background_color);
        backgroundColorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackgroundColorDialog();
            }
        });
    }

    private void setupTextColorButton() {
        textColorButton = actions.findViewById(R.id.action_text_color);
        textColorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextColorDialog();
            }
        });
    }

    private void setupEditor() {
        editor = findViewById(R.id.richeditor);
        editor.setEditorFontColor(Color.BLACK);
        editor.setEditorFontSize(22);
        editor.setPadding(16, 16, 16, 16);
        // Losing focus hides the bar and clears all toggle highlights; gaining focus shows it
        // unless the dismiss button has been used. Both branches dereference actions.
        editor.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    actions.setVisibility(View.GONE);
                    deactivateAll();
                } else if (!actionsSuppressed) {
                    actions.setVisibility(View.VISIBLE);
                }
            }
        });
        editor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                // Starts from all-off and turns on only the reported types. Example: types =
                // [BOLD, UNDERLINE] leaves bold and underline highlighted and italic and strike
                // cleared, whatever earlier clicks set. Types other than these four fall to
                // default and change nothing.
                deactivateAll();
                for (RichEditor.Type type : types) {
                    switch (type) {
                        case BOLD:
                            activateBold();
                            break;
                        case ITALIC:
                            activateItalic();
                            break;
                        case STRIKETHROUGH:
                            activateStrike();
                            break;
                        case UNDERLINE:
                            activateUnderline();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void setupImageButton() {
        imageButton = actions.findViewById(R.id.action_image);
        LogUtil.logLong("SetupImageButton", "boolean:" + ":true");
        imageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLinkDialog(true);
            }
        });
    }

    /**
     * Reads the editor's current HTML each time; nothing is cached in this class.
     */
    public String getHtml() {
        return editor.getHtml();
    }

    public void setHint(String hint) {
        // A null or empty hint leaves the existing placeholder untouched, as does a call made
        // while the editor is still null.
        if (!TextUtils.isEmpty(hint) && editor != null) {
            editor.setPlaceholder(hint);
        }
    }

    public void setHtml(String html) {
        // Null is ignored and the current content kept.
        if (html == null) {
            return;
        }
        editor.setHtml(html);
        pendingDelay = 500;
    }

    /**
     * The fields are read only when Insert is tapped, and empty text is passed on as is. Touching
     * outside does not dismiss the dialog. With image the same layout inserts an image: the
     * address field then holds the image URL and the text field its alt text.
     */
    private void showLinkDialog(boolean image) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .create();

        View dialogContent = inflater.inflate(R.layout.insert_link, null);

        dialog.setView(dialogContent);

        // Image mode reuses the Insert label as its title, while link mode has its own title
        // string.
        dialog.setTitle(getContext().getString(image ? R.string.insert : R.string.insert_link));

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getContext().getString(R.string.insert), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The fields come from this dialog's own freshly inflated layout, so nothing typed
                // in an earlier dialog carries over.
                EditText address = dialogContent.findViewById(R.id.address);
                EditText read = dialogContent.findViewById(R.id.read);
                if (image) {
                    editor.insertImage(address.getText().toString(), read.getText().toString());
                } else {
                    editor.insertLink(address.getText().toString(), read.getText().toString());
                }
            }
        });

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Runs after show(), by which point the AlertDialog has created its button and content
        // views.
        ThemeUtil.styleAlertDialog(dialog);
    }

    private void showBackgroundColorDialog() {
        // The picker always opens at white, not at the last background chosen.
        AmbilWarnaDialog backDialog = new AmbilWarnaDialog(getContext(), Color.WHITE, new AmbilWarnaDialog.AmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                backgroundColor = color;
                // If the text colour still holds the white sentinel, only the background is
                // applied; otherwise the stored text colour is reapplied first. Example: after
                // picking red text, choosing yellow here calls setTextColor(red) then
                // setTextBackgroundColor(yellow). Choosing white as the text colour is
                // indistinguishable from never choosing one.
                if (textColor == Color.WHITE) {
                    editor.setTextBackgroundColor(backgroundColor);
                } else {

                    editor.setTextColor(textColor);
                    editor.setTextBackgroundColor(backgroundColor);
                }
            }

            // Cancelling leaves both stored colours and the editor unchanged.
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }
        }, AmbilWarnaDialog.ColorType.BACKGROUND, previewText);

        backDialog.show();
    }

    private void showTextColorDialog() {
        // Opens at black regardless of the stored text colour.
        AmbilWarnaDialog textDialog = new AmbilWarnaDialog(getContext(), Color.BLACK, new AmbilWarnaDialog.AmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                textColor = color;
                // Mirrors the background dialog: a stored non-white background is reapplied after
                // the new text colour. For example, with yellow stored and blue picked, this calls
                // setTextColor(blue) then setTextBackgroundColor(yellow).
                if (backgroundColor == Color.WHITE) {
                    editor.setTextColor(textColor);
                } else {
                    editor.setTextColor(textColor);
                    editor.setTextBackgroundColor(backgroundColor);
                }

            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }
        }, AmbilWarnaDialog.ColorType.TEXT, previewText);

        textDialog.show();
    }

    /**
     * Flips only the local flag and highlight; the click handler sends the matching editor command
     * itself.
     */
    private void toggleBold() {
        if (boldActive) {
            deactivateBold();
        } else {
            activateBold();
        }
    }

    private void toggleItalic() {
        if (italicActive) {
            deactivateItalic();
        } else {
            activateItalic();
        }
    }

    private void toggleUnderline() {
        if (underlineActive) {
            deactivateUnderline();
        } else {
            activateUnderline();
        }
    }

    private void toggleStrike() {
        if (strikeActive) {
            deactivateStrike();
        } else {
            activateStrike();
        }
    }


    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    /**
     * Stores the toolbar and wires all of its buttons, resetting the four toggle flags to off. A
     * second call wires the newly given bar the same way.
     */
    public void setRichTextActionsView(RichTextActions actions) {
        this.actions = actions;
        setupButtons();
    }

}
