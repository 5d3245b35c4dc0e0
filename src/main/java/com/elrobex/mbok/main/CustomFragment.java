/*
 * Shows one bookmark in a WebView page inside MainActivity's pager. loadFromDb reads the bookmark
 * off the UI thread and loads HTML on it. It picks stored HTML for static bookmarks, fetched and
 * parsed HTML for dynamic ones, and a disabled page when the bookmark is missing or the fetch
 * returns nothing. A network receiver active between onResume and onPause updates the subtitle and
 * reloads on every connectivity change.
 */
package com.elrobex.mbok.main;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elrobex.mbok.App;
import com.elrobex.mbok.GetHtmlForDynamicBookmark;
import com.elrobex.mbok.NetworkStateReceiver;
import com.elrobex.mbok.R;
import com.elrobex.mbok.db.model.bookmark.Bookmark;
import com.elrobex.mbok.syncBackground.SyncAdapter;
import com.elrobex.mbok.utils.Parser;
import com.inverce.mod.core.IM;

public class CustomFragment extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener {
	private WebView webView;
	private int bookmarkId;
    /**
     * Holds the offline value last read from the bookmark, starting at 0; a missing bookmark
     * reuses whatever value was read before.
     */
    int offline;
	private NetworkStateReceiver networkReceiver;
	private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Counts WebView load errors; it is reset on each resume and after each pull-to-refresh.
     */
    private int retryCount = 0;

    public CustomFragment() {
        offline = 0;
	}

	/**
	 * Passing the id through arguments lets onCreate read it back, including when the system
	 * recreates the fragment.
	 */
	public static CustomFragment newInstance(int id) {
		CustomFragment fragment = new CustomFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("id", id);
		fragment.setArguments(bundle);
		return fragment;
	}

    @NonNull
    private static String getDisabledHtml(int offline) {
        return Bookmark.getDisabledBookmarkHtml(offline);
    }

    @Override
	public void networkAvailable() {
		showOfflineStatus(false);
	}

	@Override
	public void networkUnavailable() {
		showOfflineStatus(true);
	}

	private void showOfflineStatus(boolean isOffline) {
		// The cast requires the host to be MainActivity; any other host throws ClassCastException.
		MainActivity mainActivity = (MainActivity) getActivity();
		ActionBar actionBar = mainActivity.getSupportActionBar();
		if (actionBar != null) {
			if (isOffline) {
				String redOfflineText = "<font color=\"#cc0000\">" + getString(R.string.you_are_offline) + "</font>";
				//noinspection deprecation
				actionBar.setSubtitle(Html.fromHtml(redOfflineText));
			} else {
				actionBar.setSubtitle("");
			}
		}
		loadFromDb();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bookmarkId = getArguments().getInt("id");
	}

	@Override
	public void onPause() {
		super.onPause();
		networkReceiver.removeListener(this);
		// Pairs with the registration in onResume, so the receiver is only active while the
		// fragment is resumed.
		getActivity().unregisterReceiver(networkReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadFromDb();
        retryCount = 0;
		networkReceiver = new NetworkStateReceiver();
		networkReceiver.addListener(this);
		getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void loadFromDb() {
		// The database read and, for dynamic bookmarks, the network fetch run on the background
		// executor, while parsing and WebView loading run on the UI thread.
		IM.onBg().execute(() -> {
			Bookmark bookmark = Bookmark.get(bookmarkId);
			if (bookmark == null) {
				loadHtml(getDisabledHtml(offline));
			} else {
                offline = bookmark.getOffline();
                if(bookmark.isStatic()) {
                    loadHtml(bookmark.getHtmlWithImages());
                } else {
                    String html = GetHtmlForDynamicBookmark.getBookmark(bookmark.getLink());
                    IM.onUi().execute(()-> {
                        // A null or empty fetch result falls back to the disabled page.
                        if(TextUtils.isEmpty(html)) {
                            loadHtml(getDisabledHtml(offline));
                        } else {
                            loadHtml(Parser.getDocument(html).html());
                        }
                    });
                }
			}
		});
	}

	private void loadHtml(final String html) {
		// Posting to the UI thread lets background code call this, but it needs the webView from
		// onCreateView; there is no base URL.
		IM.onUi().execute(() -> webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null));
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.custom_fragment, container, false);
		swipeRefreshLayout = view.findViewById(R.id.custom_fragment_swiperefresh);
		swipeRefreshLayout.setOnRefreshListener(() -> {
			swipeRefreshLayout.setRefreshing(true);
			IM.onBg().execute(() -> {
				// The sync runs with the app UID on the background executor; the toast, the reload
				// and stopping the spinner happen back on the UI thread.
				boolean sync = SyncAdapter.sync(App.getUID());
				IM.onUi().execute(() -> {
					Toast.makeText(getContext(), sync ? R.string.sync_success : R.string.sync_fail, Toast.LENGTH_SHORT).show();
					loadFromDb();
					swipeRefreshLayout.setRefreshing(false);
                    retryCount = 0;
				});
			});
		});
		setupWebView(view);
		return view;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView(View view) {
		webView = view.findViewById(R.id.custom_fragment_web_view);
		if (Build.VERSION.SDK_INT >= 19) {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                // Errors while retryCount is 0, 1 or 2 trigger a reload, and the count keeps
                // rising afterwards until a resume or refresh resets it. This overload is only
                // called on API 23 and above.
                super.onReceivedError(view, request, error);
                // retry loading at most three times
                if(retryCount < 3) {
                    loadFromDb();
                }
                retryCount++;
            }
        });
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		// JavaScript and DOM storage are on for page scripts, while file-scheme pages may not read
		// other files or other origins.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Subresources are fetched without using the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
	}
}
