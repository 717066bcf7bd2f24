package com.rentarix.jingnong.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen with a toolbar and a list filled from the server a page at a time: each page's rows
 * (answer B, rows T) are added to the list, which the adapter A, made on the first page, shows;
 * once the last row is visible the next page loads, until the list holds the server's
 * total_number rows. A failed page shows its message.
 */
public abstract class PagedListActivity<B, T, A extends RecyclerView.Adapter> extends BaseActivity {

    protected final List<T> rows = new ArrayList<>();
    protected A adapter;
    private RecyclerView rlv;
    private int page = 0;
    /** The list's number of rows, as the server counts it. */
    private String total;
    private boolean loading;

    /** Titles the toolbar and sets up the list listId to load the next page at its last row. */
    protected void initList(String title, int listId) {
        initToolbar(title);
        setBackIcon(R.mipmap.bai_back_icon);
        rlv = findViewById(listId);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlv.setLayoutManager(layoutManager);
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter != null && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadPage();
                }
            }
        });
    }

    /** Empties the list and loads it again from the first page (after the filter changed). */
    protected void reload() {
        rows.clear();
        page = 0;
        total = null;
        loadPage();
        // The emptied list shows at once (the new page comes back later, on this thread).
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void loadPage() {
        if (loading || String.valueOf(rows.size()).equals(total)) {
            return;
        }
        loading = true;
        final String asked = filter();
        Map<String, String> params = new HashMap<>();
        putParams(params);
        params.put("page", String.valueOf(page + 1));
        HttpUtil.get(path(), params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                loading = false;
                if (!asked.equals(filter())) {
                    // The filter changed while this page was on its way: load the new filter's list.
                    loadPage();
                    return;
                }
                B bean = new Gson().fromJson(body, beanClass());
                page++;
                rows.addAll(rowsOf(bean));
                total = totalOf(bean);
                if (adapter == null) {
                    adapter = newAdapter(rows, bean);
                    rlv.setAdapter(adapter);
                } else {
                    setmList(adapter, rows, bean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                loading = false;
                Toast.makeText(PagedListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The filter the list is loaded with, "" for none: a page that comes back under another is dropped. */
    protected String filter() {
        return "";
    }

    protected abstract String path();

    /** Puts the list's parameters other than "page". */
    protected abstract void putParams(Map<String, String> params);

    protected abstract Class<B> beanClass();

    protected abstract List<T> rowsOf(B bean);

    protected abstract String totalOf(B bean);

    protected abstract A newAdapter(List<T> rows, B bean);

    /** Hands the adapter the longer list and the latest answer. */
    protected abstract void setmList(A adapter, List<T> rows, B bean);
}
