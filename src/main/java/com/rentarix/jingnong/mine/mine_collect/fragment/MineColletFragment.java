package com.rentarix.jingnong.mine.mine_collect.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of the user's collections: the logged-in user's items of one type from the server, a
 * page at a time, in a list whose last row is a footer; reaching the footer loads the next page
 * until all are shown.
 */
public abstract class MineColletFragment extends Fragment {

    private RecyclerView rlv;
    private int page = 0;
    private String total;
    private boolean loading;

    /** The type of item the tab lists: goods, land, article or video. */
    protected abstract String type();

    /** Adds the page in the server's answer to the list and shows it; answers the total_number. */
    protected abstract String show(String body, RecyclerView rlv);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rlv = (RecyclerView) inflater.inflate(R.layout.mine_collet_fragment, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv.setLayoutManager(layoutManager);
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (rlv.getAdapter() != null && layoutManager.findLastVisibleItemPosition() == rlv.getAdapter().getItemCount() - 1) {
                    loadPage();
                }
            }
        });
        loadPage();
        return rlv;
    }

    private void loadPage() {
        if (loading || (rlv.getAdapter() != null && String.valueOf(rlv.getAdapter().getItemCount() - 1).equals(total))) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        params.put("type", type());
        params.put("page", String.valueOf(page + 1));
        HttpUtil.get(ApiInterface.COLLECT_LIST, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                loading = false;
                page++;
                total = show(body, rlv);
            }

            @Override
            public void onFailure(String message) {
                loading = false;
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
