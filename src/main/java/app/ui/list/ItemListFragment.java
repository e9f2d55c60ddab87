/*
 * Shows a refreshable list of catalog entries and opens the chosen entry's meeting URL. The
 * initial list travels as JSON in the arguments: newInstance writes it, onCreate parses it, and
 * onActivityCreated either shows it or, when it is missing or empty, starts a request and waits.
 * Refreshed data arrives as a message whose payload updateList flattens into the one list shared
 * with the adapter. A tap checks that the meeting app is installed and the network is up, then
 * opens the URL directly or first resolves it through viewModel.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.RecordingsRequest;
import app.base.BaseFragment;
import app.core.Resource2;
import app.core.TextExtensionsKt;
import app.json2.JsonParser;
import app.model2.CatalogEntry;
import app.response.EventListHandler;
import app.tracking.ScreenContract;

import com.garrinix.helperJetpack.Status;
import com.garrinix.spc.R;
import com.garrinix.spc.customviews.SwipeRefreshLayoutWithEmpty;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.squareup.moshi.Types;

import repo.UrlRepository;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * The lint warning is silenced because observeItems ties its observer to the fragment itself
 * rather than to the view's lifecycle owner, so the observer lives as long as the fragment.
 */
@SuppressLint("FragmentLiveDataObserve")
public class ItemListFragment extends BaseFragment implements ScreenContract {
    /**
     * Created in onActivityCreated when absent or empty, then only cleared and refilled in place;
     * assigning a new list here would leave the adapter holding the old one.
     */
    private List<CatalogEntry> items;
    private ItemListAdapter adapter;
    private ListView listView;
    private TextView emptyView;
    private SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    /**
     * Pull-to-refresh shows the spinner and issues the same request as the first load; updateList
     * stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Posting runs setRefreshing on a later turn of the main thread's queue rather than
            // inside this callback.
            swipeRefreshLayout.post(this::showRefreshing);
            new RecordingsRequest(new EventListHandler(ItemListFragment.this, 2));
        }

        private void showRefreshing() {
            swipeRefreshLayout.setRefreshing(true);
        }
    };
    private View rootView;
    /**
     * Set by ItemListFragmentInjector; used only to resolve URLs in observeItems.
     */
    UrlRepository viewModel;

    public ItemListFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean handleMessage(final Message message) {
        // A message the base class handles stops here with true. Otherwise the list update is
        // queued on the UI thread and false is returned even though the update was scheduled; with
        // no activity attached the message is dropped.
        try {
            if (super.handleMessage(message)) return true;
            if (getActivity() == null) return false;
            getActivity().runOnUiThread(() -> updateList(message));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Each call adds a new observer on the LiveData that loadUrl returns, and onResult receives
     * every state it emits.
     */
    private void observeItems(String title) {
        viewModel.loadUrl(title).observe(this, (value) -> onResult(value));
    }

    private void onResult(Resource2 responder) {
        // Only SUCCESS and ERROR are acted on; any other state leaves the progress dialog showing.
        // On success the value is cast to String and opened as the URL.
        if (responder.getState() == Status.SUCCESS) {
            openItem((String) responder.getValue());
        } else if (responder.getState() == Status.ERROR) {
            activity.hideProgressDialog();
            showMessage(responder.getInfo());
        }
    }

    private void updateList(Message message) {
        // The payload is a list of lists; each inner list is appended in order, so [[a, b], [c]]
        // becomes a, b, c. A null or empty payload leaves the list empty and shows the empty view
        // instead.
        swipeRefreshLayout.setRefreshing(false);
        ArrayList<ArrayList<CatalogEntry>> tempItems
            = (ArrayList<ArrayList<CatalogEntry>>) message.obj;
        // Cleared before the null check so an empty result also removes the old rows.
        items.clear();
        if (tempItems == null || tempItems.size() == 0) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < tempItems.size(); i++) {
                items.addAll((ArrayList<CatalogEntry>) tempItems.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onItemClicked(final AdapterView<?> adapterView,
            final View item, final int position, final long id) {
        final CatalogEntry entry = (CatalogEntry) adapterView.getItemAtPosition(position);
        // Checks run in order, meeting app installed and then network; the first failure shows its
        // message and no progress dialog is opened.
        if (!AppshellConfiguration.getInstance().isMeetingAppInstalled()) {
            activity.showAppUpdateDialog(AppContext.get().getString(R.string.install_app_dialog),
            "com.garrinix.sabameeting");
        } else if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            showMessage(AppContext.get().getString(R.string.item_list_message));
        } else {
            activity.showProgressDialog(getResources().getString(R.string.progress_dialog));
            // The entry's title field holds the URL to open.
            String url = entry.getTitle();
            // Same check as above, so this branch normally holds; the alert path runs only if the
            // installed state changes between the two calls.
            if (AppshellConfiguration.getInstance().isMeetingAppInstalled()) {
                // URLs that isSabaApi accepts are resolved through viewModel first and opened in
                // onResult; others open at once.
                if (TextExtensionsKt.isSabaApi(url)) {
                    observeItems(url);
                } else {
                    openItem(url);
                }
            } else {
                activity.showAlert(AppContext.get().getString(R.string.alert_message));
                activity.hideProgressDialog();
            }
        }
    }

    private void openItem(String url) {
        // Hides the progress dialog opened in onItemClicked before handing the URL to the
        // configuration to open.
        activity.hideProgressDialog();
        AppshellConfiguration.getInstance().openMeetingUrl(url);
    }

    public static ItemListFragment newInstance(List<CatalogEntry> eventList) {
        Bundle bundle = new Bundle();
        ParameterizedType type = Types.newParameterizedType(List.class, CatalogEntry.class);
        // The key, trailing space included, must match the one onCreate reads; the list is stored
        // as JSON text rather than as parcelable objects.
        bundle.putString("MESSAGE_BEAN_LIST ", JsonParser.getMoshi().adapter(type).toJson(eventList));
        ItemListFragment fragment = new ItemListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSnackbarMessage(AppContext.get().getString(R.string.snackbar_message), true);
        // The snackbar is shown before this check; when the base class reports the view destroyed,
        // no views are looked up or wired.
        if (viewDestroyed) {
            return;
        }
        swipeRefreshLayout = rootView.findViewById(R.id.itemListSwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_scheme_resources,
                                            R.color.learning_list_color_scheme_resources,
                                            R.color.learning_list_color_scheme_resources_2,
                                            R.color.learning_list_color_scheme_resources_3);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        emptyView = rootView.findViewById(R.id.itemListEmptyView);
        listView = rootView.findViewById(R.id.listView);
        // Data from the arguments is kept as is; only a missing or empty list triggers the loading
        // state and a network request.
        if (items == null || items.size() == 0) {
            items = new ArrayList<>();
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(true);
            new RecordingsRequest(new EventListHandler(this, 2));
        }
        // The adapter receives the same list object that updateList later clears and refills.
        adapter = new ItemListAdapter(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, item, position, id) -> onItemClicked(adapterView, item, position, id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // nullSafe makes a null argument string yield null instead of throwing; a parse
            // failure is printed and leaves items null, which onActivityCreated then treats as
            // empty.
            ParameterizedType type = Types.newParameterizedType(List.class, CatalogEntry.class);
            items =
                (List<CatalogEntry>) JsonParser.getMoshi().adapter(type).nullSafe().fromJson(getArguments().getString("MESSAGE_BEAN_LIST "));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same view and the
        // lookups in onActivityCreated find the existing widgets.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recordings, container, false);
        }
        return rootView;
    }
}
