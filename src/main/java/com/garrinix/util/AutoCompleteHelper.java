/*
 * Backs an AutoCompleteTextView with entries that arrive through handleMessage. A message whose
 * arg1 is -1 carries the list, which is sorted on the UI thread and turned into dropdown text. A
 * message whose arg1 is 1 marks the fetch as finished. Dropdown text is each entry's sort key, and
 * labels and ids are found by matching text back against items or against filteredItems, which the
 * caller supplies. Call setInputView before any message arrives, since updateAdapter writes into
 * it. Picking a row clears items and sends a CountryListRequest for the chosen entry's id.
 */
package com.garrinix.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.api.CountryListRequest;
import app.model2.SortableEntry;
import app.response.CountryListHandler;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fills an AutoCompleteTextView with choices loaded from the server and validates the entered
 * text against them.
 */
public class AutoCompleteHelper implements AdapterView.OnItemClickListener, Handler.Callback {

    /**
     * Text of the chosen entry, compared with labels first and then with sort keys; set by
     * setSelectionNames or onItemClick.
     */
    private String selectedText;
    /**
     * Starting text; normalizeDefault rewrites it from a label to that entry's sort key.
     */
    private String defaultText;
    /**
     * Full list from the -1 message; null before it arrives and again after clearItems.
     */
    private ArrayList<SortableEntry> items;
    /**
     * Caller's list searched by the selection lookups, which all return null while it is null.
     */
    private ArrayList<SortableEntry> filteredItems;
    private AutoCompleteTextView inputView; // the TextView
    private short mode;
    /**
     * Set by a message with arg1 of 1; isValidSelection uses it to tell a fetch still pending from
     * one that ended without items.
     */
    private boolean fetchDone = false;

    public AutoCompleteHelper(short _mode) {
        mode = _mode;
    }

    /**
     * Returns the id of the first filtered entry whose label equals selectedText. Sort keys are
     * tried only when no label matches, so a label match always wins.
     */
    private String lookupSelectedDisplay() {
        if (filteredItems == null) {
            return null;
        }

        // look for name
        for (SortableEntry item : filteredItems) {
            if (item.getLabel().equals(selectedText)) {
                return item.getId();
            }
        }
        // look for display
        for (SortableEntry item : filteredItems) {
            if (item.getSortKey().equals(selectedText)) {
                return item.getId();
            }
        }
        return null;
    }

    /**
     * Matches labels only, so a defaultText that is already a sort key returns null and the view
     * text is left alone.
     */
    private String normalizeDefault() {
        if (items == null) {
            return null;
        }
        for (SortableEntry item : items) {
            if (item.getLabel().equals(defaultText)) {
                defaultText = item.getSortKey();
                return defaultText;
            }
        }
        return null;
    }

    private ArrayList<String> collectNames() {
        ArrayList<String> textChoices = new ArrayList<String>(items.size());
        for (SortableEntry item : items) {
            textChoices.add(item.getSortKey());
        }
        return textChoices;
    }

    /**
     * Runs on the UI thread after items is sorted, so the dropdown rows follow the sort order.
     */
    private void updateAdapter() {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(AppshellConfiguration.getInstance().getSpcActivity(),
                        android.R.layout.simple_dropdown_item_1line, collectNames());

        inputView.setAdapter(adapter);
        inputView.setEnabled(true);

        // set default text
        String key = normalizeDefault();
        // An empty or unmatched default keeps whatever text the view already shows.
        if (key != null && !key.equals("")) {
            inputView.setText(key);
        }
    }

    public void lookupSelected() {
        String key = lookupSelectedDisplay();
        if (key == null) {
            return;
        }

        new CountryListRequest(key, new CountryListHandler(this, (short) 2));
    }

    /**
     * Reverse lookup: a sort key goes in and the label of the first matching filtered entry comes
     * out.
     */
    public String getKeyForNameInFiltered(String name) {
        if (filteredItems == null) {
            return null;
        }
        for (SortableEntry item : filteredItems) {
            if (item.getSortKey().equals(name)) {
                return item.getLabel();
            }
        }
        return null;
    }

    /**
     * Same label pass as lookupSelectedDisplay, but it rewrites selectedText to the matching sort
     * key and returns that.
     */
    public String normalizeSelected() {
        if (filteredItems == null) {
            return null;
        }
        for (SortableEntry item : filteredItems) {
            if (item.getLabel().equals(selectedText)) {
                selectedText = item.getSortKey();
                return selectedText;
            }
        }
        return null;
    }

    /**
     * Same mapping as getKeyForNameInFiltered, searched over the full list instead.
     */
    public String getKeyForName(String name) {
        if (items == null) {
            return null;
        }
        for (SortableEntry item : items) {
            if (item.getSortKey().equals(name)) {
                return item.getLabel();
            }
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Every message goes to the activity first, whatever its arg1; returning false also lets
        // the Handler's own handleMessage run.
        AppshellConfiguration.getInstance().getSpcActivity().handleMessage(msg);

        switch (msg.arg1) {
            case -1:
                // Unchecked cast, so msg.obj must hold SortableEntry values; sorting waits for the
                // runnable so it happens on the UI thread together with the adapter update.
                items = (ArrayList) msg.obj;
                AppshellConfiguration.getInstance().getSpcActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Collections.sort(items);
                        updateAdapter();

                    }
                });
                break;
            case 1:
                fetchDone = true;
                break;
        }
        return false;
    }

    /**
     * Before the fetch finishes and with no items, it shows the wait message and returns false.
     * After an arg1 of 1 with no list, or with an empty list, any text passes. Otherwise the
     * trimmed text must equal a label or a sort key, so " Spain " matches "Spain".
     */
    public boolean isValidSelection() {
        if (!fetchDone) {
            if (items == null) {
                // wait for server to respond
                AppshellConfiguration.getInstance().getSpcActivity().showMessage(
                        AppContext.getAppResources().getString(com.garrinix.spc.R.string.AU0003));
                return false;
            }
        }
        if (items == null) {
            return true; // failed to load choices, so allow what user has typed in
        }
        if (items.size() == 0) {
            return true; // no choices so anything ok
        }
        String text = inputView.getText().toString();
        for (SortableEntry item : items) {
            if (text.trim().equals(item.getLabel())) {
                return true;
            }
        }
        for (SortableEntry item : items) {
            if (text.trim().equals(item.getSortKey())) {
                return true;
            }
        }
        return false;
    }

    public void setSelectionNames(String name, String def) {
        selectedText = name;
        defaultText = def;
    }

    public void setFilteredItems(ArrayList<SortableEntry> values) {
        filteredItems = values;
    }

    public void showError() {
        inputView.setError(AppContext.getAppResources().getString(com.garrinix.spc.R.string.InvalidCredentials));
    }

    public void clearItems() {
        items = null;
    }

    // interface OnItemClickListener
    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {

        // Once items is null, isValidSelection returns true after fetchDone is set, and shows the
        // wait message and returns false before that.
        clearItems(); // don't allow selection after choice made
        // The row value is a sort key string built by collectNames.
        selectedText = (String) l.getItemAtPosition(position);
        lookupSelected();

        // selectedText holds the chosen entry as shown in the dropdown.
        inputView.setText(selectedText);
    }

    public void setInputView(AutoCompleteTextView inputView) {
        this.inputView = inputView;
    }
}
