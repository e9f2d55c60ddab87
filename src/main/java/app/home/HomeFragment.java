package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UnreadInboxCountRequest;
import app.base.BaseFragment;
import app.core.DatabaseHolder;
import app.core.SabaViewModelProviders;
import app.response.NoOpHandler;

import com.garrinix.spc.R;
import com.garrinix.screens.learning.downloads.data.DownloadItem;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import app.model2.PageRequest;

public class HomeFragment extends BaseFragment implements Handler.Callback {
    private static final String TAG = "h";
    private ShortcutAdapter adapter;
    private HomeViewModel viewModel;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Only messages with arg1 == 6 are handled. Key 0 of the SparseIntArray is the count shown on
     * item 9. Zero or less clears it, over 99 uses a capped resource string, and otherwise the
     * number is shown: 5 shows "5", 120 shows the capped text.
     */
    private void handleCountMessage(Message message) {
        if (message.arg1 == 6) {
            SparseIntArray sparseIntArray = (SparseIntArray) message.obj;
            if (sparseIntArray.get(0) <= 0) {
                this.viewModel.updateItemName(9, null);
            } else {
                this.viewModel.updateItemName(9, sparseIntArray.get(0) > 99 ? getResources().getString(R.string.item_name) : String.valueOf(sparseIntArray.get(0)));
            }
            // updateItemName changes the list the adapter holds in place, so the adapter has to be
            // told to redraw.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Navigation uses the item id and happens only when the host is an SPCActivity; otherwise the
     * click does nothing.
     */
    private void onShortcutClicked(PageRequest pageRequest) {
        LogUtil.logLong(TAG + "----->", pageRequest.getLabel());
        if (this.activity instanceof SPCActivity) {
            ((SPCActivity) this.activity).selectMenuItem(pageRequest.getCount());
        }
    }

    private void onItemsChanged(ArrayList<PageRequest> items) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The view model is scoped to the activity, so its lists outlive recreation of this
        // fragment.
        this.viewModel = SabaViewModelProviders.getActivityViewModelDefault(this.activity, HomeViewModel.class);
        // Runs before the lists are read, so the adapter gets the rebuilt list if the toggle
        // changed.
        this.viewModel.refreshIfChanged();

        RecyclerView recyclerView = view.findViewById(R.id.homeRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new ShortcutAdapter(this.viewModel.getSecondaryItems().getValue(), pageRequest -> onShortcutClicked(pageRequest));
        recyclerView.setAdapter(this.adapter);
        if (AppshellConfiguration.getInstance().isTablet()) {
            DatabaseHolder.getInstance().getDatabase().downloadDao().observeAll().observe(this, new Observer<List<DownloadItem>>() {
                @Override
                public void onChanged(List<DownloadItem> list) {
                    int size = list != null ? list.size() : -1;
                    // Zero downloads clears item 10's subtitle; otherwise the subtitle shows the
                    // count.
                    HomeFragment.getViewModel(HomeFragment.this).updateItemName(10, size == 0 ? null : "" + size);
                }
            });
        }
        // Created only for its side effect; the request object is not kept.
        new UnreadInboxCountRequest(new NoOpHandler(this));
        // The observer is bound to the activity's lifecycle, not this fragment's view.
        this.viewModel.getSecondaryItems().observe(this.activity, (items) -> {
            onItemsChanged(items);
        });
    }

    @Override
    public boolean handleMessage(final Message message) {
        // A detached fragment drops the message and returns false.
        if (getActivity() == null) {
            return false;
        }
        // The message may arrive off the main thread, and the handler touches views, so it is
        // posted to the UI thread.
        getActivity().runOnUiThread(() -> handleCountMessage(message));
        return true;
    }

    static HomeViewModel getViewModel(HomeFragment homeFragment) {
        return homeFragment.viewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showInfoMessage(AppContext.getContext().getString(R.string.home_info_message));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.menu_more_options, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
