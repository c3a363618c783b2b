// Stand-in for the app's backend: the download WebSocket (".../download"), a minimal RFC 6455 server on its own port.
package com.ixvador.server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The app opens {push_url}/download with headers os and download_token (a token from getDownloadToken). On open this
 * server pushes {"msg_id":"10001","data":{"risk_verification_token":...}}, a token it issues for that download token's
 * user, which fileDownload then requires; the app's "hb" text frames keep the session alive (counted per token).
 */
final class WebSocketServer {

    private final StandInServer server;
    private final ServerSocket socket;

    WebSocketServer(StandInServer server) throws IOException {
        this.server = server;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "standin-ws");
        t.setDaemon(true);
        t.start();
    }

    String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> session(s), "standin-ws-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void session(Socket s) {
        try (s; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            Map<String, String> h = new HashMap<>();
            String first = line(in);
            for (String l = line(in); !l.isEmpty(); l = line(in)) {
                int i = l.indexOf(':');
                if (i > 0) h.put(l.substring(0, i).trim().toLowerCase(), l.substring(i + 1).trim());
            }
            Store store = server.store();
            String dt = h.getOrDefault("download_token", "");
            Store.User user = store.userByDownloadToken(dt);
            if (!first.startsWith("GET") || !first.contains("/download") || h.get("sec-websocket-key") == null || user == null) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((h.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            String risk = store.issueRiskToken(user);
            send(out, 1, ("{\"msg_id\":\"10001\",\"data\":{\"risk_verification_token\":\"" + risk + "\"}}").getBytes(StandardCharsets.UTF_8));
            DataInputStream d = new DataInputStream(in);
            while (true) {
                int b0 = d.readUnsignedByte(), b1 = d.readUnsignedByte();
                long len = b1 & 0x7f;
                if (len == 126) len = d.readUnsignedShort();
                else if (len == 127) len = d.readLong();
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) d.readFully(mask);
                byte[] data = new byte[(int) len];
                d.readFully(data);
                if ((b1 & 0x80) != 0) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int op = b0 & 0x0f;
                if (op == 8) {
                    send(out, 8, data.length >= 2 ? new byte[]{data[0], data[1]} : new byte[0]);
                    return;
                } else if (op == 9) {
                    send(out, 10, data);
                } else if (op == 1 && "hb".equals(new String(data, StandardCharsets.UTF_8))) {
                    store.heartbeats.merge(dt, 1, Integer::sum);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static void send(OutputStream out, int op, byte[] data) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x80 | op);
        if (data.length < 126) {
            f.write(data.length);
        } else {
            f.write(126);
            f.write(data.length >> 8);
            f.write(data.length & 0xff);
        }
        f.write(data);
        out.write(f.toByteArray());
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) if (c != '\r') b.append((char) c);
        return b.toString();
    }
}
