/*
 * Finds DLNA media renderers by sending an SSDP M-SEARCH multicast, fetches each responder's
 * device description over HTTP to get its name and AVTransport control URL, and lists the results
 * in a dialog built in code. Tapping a row sends SetAVTransportURI and Play SOAP actions to that
 * renderer, and stopVideo later sends Stop to the same one. All network work runs on one
 * single-thread executor, so searches, casts and stops run one after another, and their results
 * are posted to the main thread before they touch views, the list or the callback. searchId is the
 * shared guard: each new search, a cast or hide increments it, and a running search loop and its
 * posted results drop out once their id is stale.
 */
package com.ixvador.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.network.bean.PicAndVideoBean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cast-to-screen picker: finds the DLNA media renderers (TVs, boxes) on the local network, lists
 * them, and plays the video on the one the user taps. Progress goes back through onScreenBack:
 * {@link #TYPE_CONNECTING} (the player pauses), {@link #TYPE_SUCCESS} (the player shows the
 * "casting" screen), anything else (the player resumes).
 */
public class ForScreenDialog {

    /** A renderer was picked and the video is being sent to it. */
    public static final int TYPE_CONNECTING = 1;
    /** The renderer could not play the video. */
    public static final int TYPE_FAILED = 2;
    /** The renderer is playing the video. */
    public static final int TYPE_SUCCESS = 3;
    /** Casting was stopped. */
    public static final int TYPE_STOPPED = 4;

    /**
     * The standard SSDP multicast group and port that UPnP devices listen on for discovery.
     */
    private static final String SSDP_HOST = "239.255.255.250";
    private static final int SSDP_PORT = 1900;
    /**
     * Serves as the search target, so only devices with this service should answer, and as the
     * namespace for every SOAP action.
     */
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    /**
     * How long one search keeps listening for answers after sending its requests.
     */
    private static final int SEARCH_MILLIS = 4000;

    /** One media renderer found on the network. */
    private static final class Renderer {
        final String name;
        /**
         * The host part of the control URL rather than the SSDP sender's address; it is matched
         * against selectedIp for highlighting.
         */
        final String ip;
        /**
         * An absolute URL, resolved in describe.
         */
        final String controlUrl;

        Renderer(String name, String ip, String controlUrl) {
            this.name = name;
            this.ip = ip;
            this.controlUrl = controlUrl;
        }
    }

    /**
     * Lets the two public constructors, whose listener types come from different packages, share
     * one field.
     */
    private interface Callback {
        void onScreenBack(int type, String ip, String name);
    }

    private final Callback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs search, cast and stop tasks one at a time in submission order; a cast queued behind a
     * search waits until that search loop ends.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Changed only in search and in runnables posted to mainHandler; the adapter reads it.
     */
    private final List<Renderer> renderers = new ArrayList<>();

    private Context mContext;
    private Dialog dialog;
    private LinearLayout root;
    private TextView tvState;
    private ProgressBar progressBar;
    private RendererAdapter adapter;
    private PicAndVideoBean.FileListBean.ListBean item;
    /**
     * The renderer ip whose row is highlighted; it starts from the caller's value and is replaced
     * by cast.
     */
    private String selectedIp;
    /** The renderer now playing, for {@link #stopVideo()}. */
    private Renderer current;
    /**
     * Volatile because the search loop on the executor thread reads it while the main thread
     * increments it.
     */
    private volatile int searchId;

    public ForScreenDialog(final com.ixvador.interfaces.OnScreenCompleted listener) {
        this.callback = new Callback() {
            @Override
            public void onScreenBack(int type, String ip, String name) {
                // A null listener is allowed; events are then dropped.
                if (listener != null) {
                    listener.onScreenBack(type, ip, name);
                }
            }
        };
    }

    public ForScreenDialog(final com.ixvador.privatecloud.interfaces.OnScreenCompleted listener) {
        this.callback = new Callback() {
            @Override
            public void onScreenBack(int type, String ip, String name) {
                if (listener != null) {
                    listener.onScreenBack(type, ip, name);
                }
            }
        };
    }

    /**
     * Shows the picker for {@code item} and starts a search. {@code selectedIp} marks the renderer
     * cast to last time.
     */
    public void BottomDialog(Context context, PicAndVideoBean.FileListBean.ListBean item, String selectedIp) {
        this.mContext = context;
        this.item = item;
        this.selectedIp = selectedIp;
        // A picker still showing from an earlier call is closed before the fields point to the new
        // dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.DialogTheme1);
        dialog.setContentView(buildContent(context));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setNavigationBarColor(Color.BLACK);
        }
        // show is skipped for a finishing activity, but the search below still runs.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        search();
    }

    /** true: bottom sheet (portrait); false: panel on the right (landscape). */
    public void setWindow(boolean isBottom) {
        // Does nothing until BottomDialog has created the dialog, so call it afterwards.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window w = dialog.getWindow();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        if (isBottom) {
            w.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            w.setWindowAnimations(R.style.main_menu_animStyle);
            // For example, a screen 2400 pixels high gives a sheet 1080 pixels high.
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (height * 0.45));
        } else {
            w.setGravity(Gravity.RIGHT);
            w.setWindowAnimations(R.style.main_menu_animStyle01);
            // For example, a landscape width of 2400 pixels gives a panel 840 pixels wide.
            w.setLayout((int) (width * 0.35), WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Closes the picker (the cast goes on). */
    public void hide() {
        // Incrementing searchId ends a running search loop and discards its pending results.
        searchId++;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Stops the video on the renderer it was cast to, then reports {@link #TYPE_STOPPED}. */
    public void stopVideo() {
        final Renderer renderer = current;
        // current is cleared first, so a second call reports STOPPED without sending another Stop.
        current = null;
        if (renderer == null) {
            // Nothing is playing through this instance: TYPE_STOPPED is reported at once, on the
            // caller's thread, with the last selected ip and no name.
            callback.onScreenBack(TYPE_STOPPED, selectedIp, null);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    soap(renderer.controlUrl, "Stop", "<InstanceID>0</InstanceID>");
                } catch (Exception ignored) {
                    // the renderer may already be off; local playback resumes anyway
                }
                // TYPE_STOPPED is reported on the main thread whether or not the Stop request
                // succeeded.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onScreenBack(TYPE_STOPPED, renderer.ip, renderer.name);
                    }
                });
            }
        });
    }

    private View buildContent(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // ARGB black with an alpha of E6, about 90% opaque.
        root.setBackgroundColor(Color.parseColor("#E6000000"));
        // dp reads mContext, which BottomDialog sets before calling this method.
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("选择投屏设备");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        progressBar = new ProgressBar(context);
        header.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
        TextView refresh = new TextView(context);
        refresh.setText("刷新");
        refresh.setTextColor(mContext.getResources().getColor(R.color.txt_jm_theme));
        refresh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        refresh.setPadding(dp(12), dp(4), 0, dp(4));
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search makes any running one stale through searchId.
                search();
            }
        });
        header.addView(refresh);
        root.addView(header);

        tvState = new TextView(context);
        tvState.setTextColor(Color.parseColor("#99FFFFFF"));
        tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvState.setPadding(0, dp(8), 0, dp(8));
        root.addView(tvState);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RendererAdapter();
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list fill the space left below the header and the status
        // text.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /** Looks for renderers for a few seconds; the list fills in as they answer. */
    private void search() {
        // The pre-increment gives this search a new id; an earlier loop notices the mismatch on
        // its next check, after at most one 500 ms receive timeout or one describe call.
        final int id = ++searchId;
        renderers.clear();
        // adapter is null only before buildContent has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setSearching(true, "正在搜索同一 Wi-Fi 下的投屏设备…");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Set<String> locations = new LinkedHashSet<>();
                DatagramSocket socket = null;
                try {
                    // An unbound socket on an ephemeral port; devices send their SSDP replies back
                    // to it by unicast.
                    socket = new DatagramSocket();
                    // The short receive timeout lets the loop recheck the deadline and searchId
                    // instead of blocking.
                    socket.setSoTimeout(500);
                    // MX 3 asks devices to reply within up to 3 seconds, which fits inside the
                    // 4-second listening window.
                    byte[] request = ("M-SEARCH * HTTP/1.1\r\n"
                            + "HOST: " + SSDP_HOST + ":" + SSDP_PORT + "\r\n"
                            + "MAN: \"ssdp:discover\"\r\n"
                            + "MX: 3\r\n"
                            + "ST: " + AV_TRANSPORT + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                    InetAddress group = InetAddress.getByName(SSDP_HOST);
                    // Sending the request twice gives a dropped UDP datagram a second chance.
                    for (int i = 0; i < 2; i++) {
                        socket.send(new DatagramPacket(request, request.length, group, SSDP_PORT));
                    }
                    long end = System.currentTimeMillis() + SEARCH_MILLIS;
                    // A reply longer than 2048 bytes is cut off; this matters only if its LOCATION
                    // header falls past that point.
                    byte[] buf = new byte[2048];
                    while (System.currentTimeMillis() < end && id == searchId) {
                        // A fresh packet each time restores the full buffer length, which the
                        // previous receive shrank.
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        try {
                            socket.receive(packet);
                        } catch (SocketTimeoutException e) {
                            // A timeout only returns to the loop condition to recheck the deadline
                            // and the id.
                            continue;
                        }
                        String location = header(new String(packet.getData(), 0, packet.getLength(),
                                StandardCharsets.UTF_8), "LOCATION");
                        // The set skips repeat LOCATIONs, so a device that answers both requests
                        // is described only once per search.
                        if (location != null && locations.add(location)) {
                            // describe blocks this thread for up to its HTTP timeouts, so one slow
                            // device delays reading the next answers; the deadline is checked only
                            // between them.
                            final Renderer renderer = describe(location);
                            if (renderer != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A result that arrives after a newer search, a cast or
                                        // hide is dropped.
                                        if (id == searchId) {
                                            renderers.add(renderer);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // no network: the list stays empty
                } finally {
                    if (socket != null) {
                        socket.close();
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checking the id keeps a finished search from overwriting, for example,
                        // the "connecting" text that cast set.
                        if (id == searchId) {
                            setSearching(false, renderers.isEmpty()
                                    ? "未找到投屏设备，请确认电视与手机连接同一 Wi-Fi" : "点击设备开始投屏");
                        }
                    }
                });
            }
        });
    }

    private void setSearching(boolean searching, String state) {
        if (progressBar != null) {
            progressBar.setVisibility(searching ? View.VISIBLE : View.GONE);
        }
        if (tvState != null) {
            tvState.setText(state);
        }
    }

    private void cast(final Renderer renderer) {
        final String url = item == null ? null : item.getUrl();
        // With no item or no url, a toast is shown and no callback fires.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(mContext, "该视频暂不支持投屏", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedIp = renderer.ip;
        // Makes a running search stale, so this cast waits at most for the current receive or
        // describe step.
        searchId++;
        adapter.notifyDataSetChanged();
        // TYPE_CONNECTING is reported on the main thread before any network call.
        callback.onScreenBack(TYPE_CONNECTING, renderer.ip, renderer.name);
        setSearching(true, "正在连接 " + renderer.name + "…");
        final String title = item.getName() == null ? "" : item.getName();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // The metadata is escaped twice: first inside the DIDL, then as text in the
                    // SOAP element; e.g. an & in the url becomes &amp; in the DIDL and &amp;amp;
                    // in the envelope.
                    soap(renderer.controlUrl, "SetAVTransportURI", "<InstanceID>0</InstanceID>"
                            + "<CurrentURI>" + escape(url) + "</CurrentURI>"
                            + "<CurrentURIMetaData>" + escape(metadata(title, url)) + "</CurrentURIMetaData>");
                    // Runs only if SetAVTransportURI succeeded, because soap throws on any non-2xx
                    // reply; Speed 1 is normal playback.
                    soap(renderer.controlUrl, "Play", "<InstanceID>0</InstanceID><Speed>1</Speed>");
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            // current is set only on success, so stopVideo targets the renderer
                            // that is playing; hide closes the picker and increments searchId.
                            current = renderer;
                            hide();
                            callback.onScreenBack(TYPE_SUCCESS, renderer.ip, renderer.name);
                        } else {
                            // On failure the picker stays open so another device can be chosen.
                            setSearching(false, "投屏失败，请重试或选择其他设备");
                            callback.onScreenBack(TYPE_FAILED, renderer.ip, renderer.name);
                        }
                    }
                });
            }
        });
    }

    /** Reads a renderer's description: its name and the AVTransport control address. */
    private static Renderer describe(String location) {
        try {
            // A non-2xx status, a timeout or malformed XML throws, and the catch below returns
            // null, so the device is not listed.
            String xml = new String(http("GET", location, null, null), StandardCharsets.UTF_8);
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new java.io.StringReader(xml));
            String name = null;
            String urlBase = null;
            String serviceType = null;
            String controlUrl = null;
            String avControl = null;
            // Holds the name of the element now open; it is cleared at each end tag so text after
            // a closing tag is not credited to it.
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("service".equals(tag)) {
                        // Each service element starts with a cleared type and URL, so values from
                        // the previous service cannot carry over.
                        serviceType = null;
                        controlUrl = null;
                    }
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    String text = parser.getText().trim();
                    if (text.isEmpty()) {
                        continue;
                    }
                    // The first non-empty friendlyName wins; later ones, such as those of nested
                    // devices, are ignored.
                    if ("friendlyName".equals(tag) && name == null) {
                        name = text;
                    } else if ("URLBase".equals(tag)) {
                        urlBase = text;
                    } else if ("serviceType".equals(tag)) {
                        serviceType = text;
                    } else if ("controlURL".equals(tag)) {
                        controlUrl = text;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    // Takes the first service whose type starts with the AVTransport prefix, in
                    // any version, that had a controlURL by its end tag.
                    if ("service".equals(parser.getName()) && avControl == null && serviceType != null
                            && serviceType.startsWith("urn:schemas-upnp-org:service:AVTransport") && controlUrl != null) {
                        avControl = controlUrl;
                    }
                    tag = null;
                }
            }
            // A device without AVTransport cannot take a cast, so it is not listed.
            if (avControl == null) {
                return null;
            }
            // A relative controlURL resolves against URLBase if the document gives one, else
            // against the description URL; an absolute-path controlURL keeps that base's host and
            // port and replaces its path.
            URL base = new URL(urlBase != null ? urlBase : location);
            URL control = new URL(base, avControl);
            // Without a friendlyName, the host is shown as the name.
            return new Renderer(name != null ? name : control.getHost(), control.getHost(), control.toString());
        } catch (Exception e) {
            return null;
        }
    }

    private static void soap(String controlUrl, String action, String args) throws Exception {
        // Wraps args, unescaped, in a SOAP envelope whose body element is the action in the
        // AVTransport namespace, so callers must escape any text they pass.
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + " xmlns:u=\"" + AV_TRANSPORT + "\">" + args + "</u:" + action + ">"
                + "</s:Body></s:Envelope>";
        // The SOAPACTION header carries the quoted namespace#action form used by UPnP control
        // requests.
        http("POST", controlUrl, "\"" + AV_TRANSPORT + "#" + action + "\"", body.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] http(String method, String url, String soapAction, byte[] body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 3 s to connect and 5 s per read; exceeding either throws.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod(method);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
                conn.setRequestProperty("SOAPACTION", soapAction);
                // Sends a Content-Length header and streams the body without buffering it.
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            // Any non-2xx status throws, so a SOAP fault reply counts as a failure to the callers.
            if (code < 200 || code >= 300) {
                throw new IllegalStateException(method + " " + url + " -> " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until end of stream into memory.
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } finally {
            // Runs on both success and exception.
            conn.disconnect();
        }
    }

    /** DIDL-Lite description of the video, which many TVs need before they play. */
    private static String metadata(String title, String url) {
        // The wildcard protocolInfo leaves the exact video format to the renderer; title and url
        // are escaped here for this XML.
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"0\" parentID=\"-1\" restricted=\"1\"><dc:title>" + escape(title) + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:video/*:*\">" + escape(url) + "</res></item></DIDL-Lite>";
    }

    private static String escape(String s) {
        // & is replaced first so that the & of the entities added afterwards is not escaped again;
        // e.g. a<b&c becomes a&lt;b&amp;c.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static String header(String response, String name) {
        // Matching is case-insensitive, so Location: and LOCATION: both match; only the prefix is
        // cut, so the colons inside a URL value survive.
        String prefix = name.toUpperCase(Locale.ROOT) + ":";
        for (String line : response.split("\r?\n")) {
            if (line.toUpperCase(Locale.ROOT).startsWith(prefix)) {
                return line.substring(prefix.length()).trim();
            }
        }
        // Returns null when no line starts with the header name.
        return null;
    }

    private int dp(int value) {
        // The result is truncated, e.g. 16 dp at density 2.75 gives 44 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /** Rows of list_for_screen_item: name, check icon, "selected" mark. */
    private final class RendererAdapter extends RecyclerView.Adapter<RendererAdapter.Holder> {

        final class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final ImageView iv01;
            final ImageView ivSelect;

            Holder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                iv01 = itemView.findViewById(R.id.iv01);
                ivSelect = itemView.findViewById(R.id.ivSelect);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_for_screen_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Renderer renderer = renderers.get(position);
            // Matches by ip; a null selectedIp highlights no row.
            boolean selected = renderer.ip.equals(selectedIp);
            holder.tvName.setText(renderer.name);
            holder.tvName.setTextColor(selected
                    ? mContext.getResources().getColor(R.color.txt_jm_theme) : Color.WHITE);
            holder.iv01.setBackgroundResource(selected
                    ? R.mipmap.icon_for_screen_checked : R.mipmap.icon_for_screen_unchecked);
            holder.ivSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            // Set on every bind, so it overrides any vertical padding in the row layout.
            holder.itemView.setPadding(0, dp(10), 0, dp(10));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bind sets a new handler that captures the renderer for this position.
                    cast(renderer);
                }
            });
        }

        @Override
        public int getItemCount() {
            return renderers.size();
        }
    }
}
