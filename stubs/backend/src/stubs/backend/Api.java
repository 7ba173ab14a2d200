// Endpoints of the stand-in for the app's backend API (local runs and tests); every answer is computed from Store state.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.Media.Blob;
import stubs.backend.Store.Activity;
import stubs.backend.Store.Clip;
import stubs.backend.Store.Device;
import stubs.backend.Store.Episode;
import stubs.backend.Store.Playlist;
import stubs.backend.Store.Podcast;
import stubs.backend.Store.Reaction;
import stubs.backend.Store.Review;
import stubs.backend.Store.Sub;
import stubs.backend.Store.User;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Api {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, Pattern path, Handler h) {}

    final List<Route> routes = new ArrayList<>();
    private final Store st;

    Api(Store st) {
        this.st = st;
        routes();
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), h));
    }

    // ---- JSON helpers -------------------------------------------------------------------------

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(json(x)));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), json(x)));
            return o;
        }
        throw new IllegalArgumentException(v.getClass().getName());
    }

    static <T> List<T> slice(List<T> l, int off, int n) {
        return off >= l.size() ? List.of() : l.subList(Math.max(0, off), Math.min(l.size(), off + n));
    }

    static <T> List<JsonElement> map(List<T> l, Function<T, JsonElement> f) {
        return l.stream().map(f).toList();
    }

    /** DRF-style page {count, next, previous, results}; next/previous carry page= or offset=. */
    static <T> JsonObject drf(Req r, List<T> all, int off, int n, String param, Function<T, JsonElement> f) {
        boolean byPage = param.equals("page");
        // Previous always carries the parameter, even for the first page (page=1, offset=0), while
        // DRF's paginators drop it there. With off 20 and n 10, next is page=4 and previous is
        // page=2.
        return obj("count", all.size(),
                "next", off + n < all.size() ? r.urlWith(param, byPage ? off / n + 2 : off + n) : null,
                "previous", off > 0 ? r.urlWith(param, byPage ? off / n : Math.max(0, off - n)) : null,
                "results", map(slice(all, off, n), f));
    }

    static int size(Req r, String key, int def) {
        int n = r.i(key, def);
        return n > 0 ? n : def;
    }

    /**
     * A page of 0 or below counts as page 1, and a page past the end gives empty results. DRF's
     * page-number pagination answers 404 for both.
     */
    static int pageOff(Req r, int n) {
        return (Math.max(1, r.i("page", 1)) - 1) * n;
    }

    static boolean oldest(Req r, String key) {
        return List.of("oldest", "created_at").contains(String.valueOf(r.s(key)));
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static <T> List<T> order(List<T> l, boolean oldestFirst) {
        List<T> c = new ArrayList<>(l);
        if (!oldestFirst) Collections.reverse(c);
        return c;
    }

    List<Episode> byDate(Collection<Episode> es, boolean oldestFirst) {
        Comparator<Episode> c = Comparator.comparing(e -> e.published);
        return es.stream().sorted(oldestFirst ? c : c.reversed()).toList();
    }

    List<Clip> byCreated(Collection<Clip> cs, boolean oldestFirst) {
        Comparator<Clip> c = Comparator.comparing((Clip x) -> x.created).thenComparing(x -> Integer.parseInt(x.id));
        return cs.stream().sorted(oldestFirst ? c : c.reversed()).toList();
    }

    // ---- lookups ------------------------------------------------------------------------------

    User user(Req r, String key) {
        return st.users.get(r.i(key, 0));
    }

    User need(int id) {
        User u = st.users.get(id);
        if (u == null) throw new ApiError(404, "User not found.");
        return u;
    }

    User authUser(Req r) {
        Integer id = st.tokens.get(r.header("Authorization").replaceFirst("^Bearer ", "").trim());
        if (id == null) throw new ApiError(401, "Invalid token.");
        return st.users.get(id);
    }

    Podcast podcast(String id) {
        Podcast p = st.podcasts.get(id);
        if (p == null) throw new ApiError(404, "Podcast not found.");
        return p;
    }

    Episode episode(String id) {
        Episode e = st.episodes.get(id);
        if (e == null) throw new ApiError(404, "Episode not found.");
        return e;
    }

    Clip clip(String id) {
        Clip c = st.clips.get(id);
        if (c == null || c.deleted) throw new ApiError(404, "Clip not found.");
        return c;
    }

    Playlist playlist(String id) {
        Playlist p = st.playlists.get(id);
        if (p == null) throw new ApiError(404, "Playlist not found.");
        return p;
    }

    static void like(Map<String, String> likes, String id, String action) {
        switch (nz(action)) {
            case "LIKE" -> likes.putIfAbsent(id, Store.now());
            case "UNLIKE" -> likes.remove(id);
            default -> throw new ApiError(400, "action must be LIKE or UNLIKE.", "action");
        }
    }

    // ---- views --------------------------------------------------------------------------------

    static String media(Req r, String path) {
        return r.origin() + "/media/" + path;
    }

    JsonObject podcastJson(Req r, Podcast p, User u) {
        List<Episode> eps = st.episodesOf(p.id);
        Sub s = u == null ? null : u.subs.get(p.id);
        String img = media(r, "images/podcast/" + p.id + ".png");
        return obj("id", p.id, "title", p.title, "thumbnail", img, "description", p.description,
                "publisher", p.publisher, "image_url", img, "feed_url", p.feedUrl, "primary_genre", p.primaryGenre,
                "latest_pub_date", eps.stream().map(e -> e.published).max(Comparator.naturalOrder()).orElse(""),
                "earliest_pub_date", eps.stream().map(e -> e.published).min(Comparator.naturalOrder()).orElse(""),
                "total_episodes", eps.size(), "is_popular", p.popular, "is_joined", false, "is_subscribed", s != null,
                "total_clips", st.clips.values().stream().filter(c -> st.isPublic(c) && st.podcastOf(c) == p).count(),
                "color_scheme", p.color, "notification", s != null && s.notification, "new_episodes", st.newEpisodes(u, p));
    }

    JsonObject episodeJson(Req r, Episode e, User u) {
        Podcast p = st.podcasts.get(e.podcast);
        String img = media(r, "images/episode/" + e.id + ".png"), liked = u == null ? null : u.likedEpisodes.get(e.id);
        JsonObject o = obj("id", e.id, "title", e.title, "description", e.description, "duration", e.duration,
                "thumbnail", img, "size", Media.wavSize(e.duration), "type", "audio/wav", "podcast_id", p.id,
                "podcast_title", p.title, "published_date", e.published, "image_url", img,
                "audio_url", media(r, "audio/episode/" + e.id + ".wav"), "episode_number", e.number,
                "is_explicit", e.explicit, "primary_genre", p.primaryGenre, "is_liked", liked != null,
                "total_episodes", st.episodesOf(p.id).size(),
                "total_clips", st.clips.values().stream().filter(c -> st.isPublic(c) && c.episode.equals(e.id)).count(),
                "is_subscribed", u != null && u.subs.containsKey(p.id), "color_scheme", p.color);
        if (liked != null) o.addProperty("liked_at", liked);
        return o;
    }

    JsonObject clipJson(Req r, Clip c, User u) {
        Episode e = st.episodes.get(c.episode);
        String saved = u == null ? null : u.savedClips.get(c.id);
        Reaction re = u == null ? null : u.reactions.get(c.id);
        JsonObject o = obj("clip_id", c.id, "clip_title", c.title, "clip_audio_url", media(r, "audio/clip/" + c.id + ".wav"),
                "clip_video_url", c.rendered ? media(r, "video/" + c.id + ".mp4") : null,
                "clip_duration", c.end - c.start, "start_mark", c.start, "end_mark", c.end, "is_liked", saved != null,
                "clips_likes_dislikes", re == null ? null : re.liked, "is_subscribed", u != null && u.subs.containsKey(e.podcast),
                "episode", episodeJson(r, e, u), "updated_at", c.updated, "created_at", c.created, "is_uploaded", true);
        if (saved != null) o.addProperty("liked_at", saved);
        return o;
    }

    List<Clip> clipsOf(Playlist pl) {
        return pl.clips.stream().map(st.clips::get).filter(st::isPublic).toList();
    }

    JsonObject playlistJson(Req r, Playlist pl, User u) {
        List<Clip> cs = clipsOf(pl);
        double total = cs.stream().mapToDouble(c -> c.end - c.start).sum();
        String liked = u == null ? null : u.likedPlaylists.get(pl.id);
        JsonObject o = obj("id", pl.id, "name", pl.name, "description", pl.description,
                "image", media(r, "images/playlist/" + pl.id + ".png"),
                "total_time", total < 60 ? Math.round(total) + " sec" : Math.round(total / 60) + " min",
                "playlist_total_clips", cs.size(), "color_scheme", pl.color, "is_liked", liked != null);
        if (liked != null) o.addProperty("liked_at", liked);
        return o;
    }

    static JsonObject deviceJson(Device d) {
        return obj("id", d.id, "user", d.user, "device_type", d.type, "device_id", d.deviceId, "token", d.token, "is_active", d.active);
    }

    Podcast podcastOf(Activity a) {
        if (a.kind().equals("episode") && st.episodes.containsKey(a.id())) return st.podcasts.get(st.episodes.get(a.id()).podcast);
        if (a.kind().equals("clip") && st.clips.containsKey(a.id())) return st.podcastOf(st.clips.get(a.id()));
        return null;
    }

    JsonObject userJson(Req r, User u) {
        Map<String, Integer> genres = new HashMap<>();
        double listened = 0;
        for (Activity a : u.activity) {
            Podcast p = podcastOf(a);
            if (p == null) continue;
            listened += a.seconds();
            genres.merge(p.primaryGenre, 1, Integer::sum);
        }
        if (genres.isEmpty()) u.subs.keySet().forEach(id -> genres.merge(st.podcasts.get(id).primaryGenre, 1, Integer::sum));
        return obj("id", u.id, "email", u.email, "username", u.username, "first_name", u.firstName, "last_name", u.lastName,
                "avatar", u.avatar == null ? "" : media(r, "avatars/" + u.id + "?v=" + u.avatarVersion),
                "tip_balance", u.tipBalance, "tipped_before", u.tipped, "is_anonymous", false,
                "user_devices_info", u.devices.stream().map(Api::deviceJson).toList(), "subscriptions", u.subs.size(),
                "discovered_shows", u.subs.values().stream().filter(s -> s.discovered).count(),
                "total_listen_time", Math.round(listened),
                "favourite_genre", genres.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(""));
    }

    JsonObject loginJson(Req r, User u) {
        return obj("user", userJson(r, u), "key", st.issueToken(u), "created", Store.now(),
                "refresh", st.issueToken(u), "access", st.issueToken(u));
    }

    JsonObject logActivity(Req r, String... kindAndKey) {
        User u = user(r, "user");
        for (int i = 0; u != null && i < kindAndKey.length; i += 2)
            for (JsonElement x : r.arr(kindAndKey[i + 1])) {
                JsonObject o = x.isJsonObject() ? x.getAsJsonObject() : null;
                String id = o == null ? x.getAsString() : o.get(kindAndKey[i]).getAsString();
                double secs = o != null && o.has("listen_time") ? o.get("listen_time").getAsDouble() : 0;
                u.activity.add(new Activity(kindAndKey[i], id, secs, Store.now()));
            }
        return new JsonObject();
    }

    void setUsername(User u, String name) {
        name = name.trim();
        if (name.length() < 5 || name.contains(" "))
            throw new ApiError(400, "Username must be at least 5 characters, without spaces.", "username");
        for (User x : st.users.values())
            if (x != u && x.username.equalsIgnoreCase(name)) throw new ApiError(400, "A user with that username already exists.", "username");
        u.username = name;
    }

    static String normFeed(String url) {
        return nz(url).trim().toLowerCase().replaceFirst("^https?://", "").replaceFirst("^www\\.", "").replaceAll("/+$", "");
    }

    static int versionCmp(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    JsonObject reviews(Podcast p, int page) {
        List<Review> rs = st.reviews.stream().filter(x -> x.podcast.equals(p.id)).sorted(Comparator.comparing((Review x) -> x.at).reversed()).toList();
        int n = 10, off = (page - 1) * n;
        List<JsonObject> summary = new ArrayList<>();
        for (int v = 1; v <= 5; v++) {
            int value = v;
            summary.add(obj("count", rs.stream().filter(x -> x.rating == value).count(), "value", v));
        }
        double avg = Math.round(rs.stream().mapToInt(x -> x.rating).average().orElse(0) * 100) / 100.0;
        List<JsonObject> data = slice(rs, off, n).stream().map(x -> obj(
                "user", obj("username", x.username, "displayName", x.displayName, "url", ""), "content", x.content, "url", "",
                "reviewedAt", x.at, "rating", x.rating, "ratingAt", x.at)).toList();
        return obj("title", p.title, "ratingCount", rs.size(), "ratingAverage", avg,
                "reviewCount", rs.stream().filter(x -> !nz(x.content).isBlank()).count(),
                "author", obj("name", p.author, "email", p.authorEmail), "ratingSummary", summary,
                "reviews", obj("data", data, "page", page, "total_records", rs.size(), "total_pages", (rs.size() + n - 1) / n,
                        "has_next", off + n < rs.size()));
    }

    // ---- routes (paths without leading/trailing slash; literals never look like numeric ids) ----

    private void routes() {
        // Auth and account
        on("POST", "rest-auth/registration", r -> {
            String email = nz(r.s("email")).trim(), username = nz(r.s("username")).trim(), pw = nz(r.s("password"));
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Enter a valid email address.", "email");
            if (pw.length() < 6) throw new ApiError(400, "This password is too short. It must contain at least 6 characters.", "password");
            if (st.users.values().stream().anyMatch(x -> x.email.equalsIgnoreCase(email)))
                throw new ApiError(400, "A user is already registered with this e-mail address.", "email");
            User probe = new User();
            setUsername(probe, username);
            User u = st.newUser(email, probe.username);
            Store.setPassword(u, pw);
            return loginJson(r, u);
        });
        on("POST", "rest-auth/login", r -> {
            String name = nz(r.s("username")).isBlank() ? nz(r.s("email")) : r.s("username");
            User u = st.findLogin(name.trim());
            if (u == null || !Store.checkPassword(u, nz(r.s("password"))))
                throw new ApiError(400, "Unable to log in with provided credentials.", "non_field_errors");
            return loginJson(r, u);
        });
        on("POST", "rest-auth/(google|facebook)", r -> {
            String token = nz(r.s("access_token")).trim(), key = r.g(1) + ":" + token;
            if (token.isEmpty()) throw new ApiError(400, "access_token is required.", "access_token");
            Integer id = st.social.get(key);
            User u = id != null ? st.users.get(id) : null;
            if (u == null) {
                int n = st.nextUser;
                u = st.newUser(token.contains("@") ? token : r.g(1) + n + "@users.invalid", r.g(1) + "_user" + n);
                st.social.put(key, u.id);
            }
            return loginJson(r, u);
        });
        on("POST", "rest-auth/logout", r -> {
            User u = need(r.i("user_id", 0));
            st.tokens.values().removeIf(id -> id == u.id);
            u.devices.stream().filter(d -> d.deviceId.equals(r.s("device_id"))).forEach(d -> d.active = false);
            return obj("detail", "Successfully logged out.");
        });
        on("POST", "rest-auth/password/reset", r -> {
            String email = nz(r.s("email")).trim();
            if (st.users.values().stream().noneMatch(u -> u.email.equalsIgnoreCase(email)))
                throw new ApiError(400, "There is no account with this e-mail address.", "email");
            return obj("detail", "Password reset e-mail has been sent.");
        });
        on("GET", "v1/accounts/user-devices/(\\d+)/get_refresh_token", r -> {
            User u = need(Integer.parseInt(r.g(1)));
            return obj("refresh", st.issueToken(u), "access", st.issueToken(u));
        });
        on("GET", "v1/accounts/user-devices/validate_version", r -> {
            String v = nz(r.s("version")).replaceAll("-.*", "");
            if (!v.matches("\\d+(\\.\\d+)*")) throw new ApiError(400, "version must look like 2.2.0.", "version");
            return obj("is_compatible", versionCmp(v, st.minVersion) >= 0, "compatible_version", st.minVersion);
        });
        on("GET", "v2/accounts/users/(\\d+)", r -> userJson(r, need(Integer.parseInt(r.g(1)))));
        on("PUT", "v1/accounts/users/(\\d+)", r -> {
            User u = need(Integer.parseInt(r.g(1)));
            if (r.header("Content-Type").startsWith("multipart/")) {
                Map<String, byte[]> parts = r.multipart();
                Function<String, String> text = k -> parts.containsKey(k) ? new String(parts.get(k), StandardCharsets.UTF_8) : null;
                if (text.apply("username") != null) setUsername(u, text.apply("username"));
                if (text.apply("first_name") != null) u.firstName = text.apply("first_name");
                if (text.apply("last_name") != null) u.lastName = text.apply("last_name");
                for (String k : List.copyOf(parts.keySet()))
                    if (k.startsWith("filename:")) {
                        u.avatar = parts.get(k.substring(9));
                        u.avatarName = text.apply(k);
                        u.avatarVersion++;
                    }
                return userJson(r, u);
            }
            if (r.s("username") != null) setUsername(u, r.s("username"));
            for (JsonElement x : r.arr("user_devices_info")) {
                JsonObject o = x.getAsJsonObject();
                String did = o.get("device_id").getAsString();
                Device d = u.devices.stream().filter(y -> y.deviceId.equals(did)).findFirst().orElse(null);
                if (d == null) {
                    d = new Device();
                    d.id = st.nextDevice++;
                    d.user = u.id;
                    d.deviceId = did;
                    u.devices.add(d);
                }
                d.type = o.has("device_type") ? o.get("device_type").getAsString() : "";
                d.token = o.has("token") ? o.get("token").getAsString() : "";
                if (o.has("is_active") && !o.get("is_active").isJsonNull()) d.active = o.get("is_active").getAsBoolean();
                else if (d.active == null) d.active = true;
            }
            return userJson(r, u);
        });
        on("PATCH", "v1/accounts/user-devices/([^/]+)/subscribe_notification", r -> {
            if (r.s("is_active") == null) throw new ApiError(400, "is_active is required.", "is_active");
            for (User u : st.users.values())
                for (Device d : u.devices)
                    if (d.deviceId.equals(r.g(1))) {
                        d.active = r.b("is_active");
                        return deviceJson(d);
                    }
            throw new ApiError(404, "Device not found.");
        });

        // Topics
        on("GET", "v1/shows/genres/fetch", r -> json(st.topics));
        on("GET", "v1/user/favorite_tags/(\\d+)", r -> json(st.favMap(st.users.get(Integer.parseInt(r.g(1))))));
        on("POST", "v1/user/favorite_tags", r -> {
            User u = need(r.i("user", 0));
            Set<String> known = st.topics.keySet().stream().flatMap(t -> st.subtopics(t).stream()).collect(Collectors.toSet());
            List<String> unknown = r.list("genres").stream().filter(g -> !known.contains(g)).toList();
            if (!unknown.isEmpty()) throw new ApiError(400, "Unknown topics: " + String.join(", ", unknown), "genres");
            u.favs.clear();
            u.favs.addAll(r.list("genres"));
            return json(st.favMap(u));
        });

        // Beam feed and clips
        on("GET", "v4/shows/episodes/beam", r -> {
            User u = user(r, "user_id");
            String genre = nz(r.s("genre"));
            if (!genre.equals("FOR_YOU") && !genre.equals("ALL") && !st.topics.containsKey(genre))
                throw new ApiError(400, "Unknown genre.", "genre");
            List<Clip> cs = byCreated(st.clips.values().stream().filter(c -> {
                Podcast p = st.podcastOf(c);
                Reaction re = u == null ? null : u.reactions.get(c.id);
                if (!st.isPublic(c) || "false".equals(r.s("explicit")) && st.episodes.get(c.episode).explicit) return false;
                if (r.b("exclude_popular") && p.popular || u != null && u.reported.contains(c.id) || re != null && !re.liked) return false;
                return genre.equals("FOR_YOU") || (genre.equals("ALL") ? u != null && u.subs.containsKey(p.id) : st.inTopic(p, genre));
            }).toList(), false);
            if (genre.equals("FOR_YOU") && u != null) {
                List<Clip> mine = cs.stream().filter(c -> st.podcastOf(c).genres.stream().anyMatch(u.favs::contains)).toList();
                if (!mine.isEmpty()) cs = mine;
            }
            int n = size(r, "size", 6), page;
            if (r.s("page") != null) page = Math.max(1, r.i("page", 1));
            else {
                String key = (u == null ? 0 : u.id) + ":" + genre;
                int cur = st.beamCursor.getOrDefault(key, 0);
                page = cur * n >= cs.size() ? 1 : cur + 1;
                st.beamCursor.put(key, page);
            }
            return drf(r, cs, (page - 1) * n, n, "page", c -> clipJson(r, c, u));
        });
        on("GET", "v3/shows/clip/beam/(\\d+)", r -> clipJson(r, clip(r.g(1)), null));
        on("GET", "v3/shows/show/clips", r -> {
            Podcast p = podcast(r.s("podcast"));
            List<Clip> cs = byCreated(st.clips.values().stream().filter(c -> st.isPublic(c) && st.podcastOf(c) == p).toList(), oldest(r, "ordering"));
            return drf(r, cs, Math.max(0, r.i("offset", 0)), size(r, "limit", 10), "offset", c -> clipJson(r, c, null));
        });
        on("GET", "v1/shows/episodes/get_audio", r -> {
            Episode e = episode(r.s("episode_id"));
            if (!nz(r.s("url")).endsWith("/media/audio/episode/" + e.id + ".wav"))
                throw new ApiError(400, "url is not this episode's audio.", "url");
            return obj("audio_url", media(r, "audio/episode/" + e.id + ".wav"), "status", "COMPLETED", "progress", 100.0);
        });
        on("POST", "v2/shows/episodes/beam", r -> {
            User u = authUser(r);
            if (u.id != r.i("user", 0)) throw new ApiError(403, "The token does not belong to this user.");
            Episode e = episode(r.s("episode"));
            double start = r.d("start_mark"), end = r.d("end_mark");
            if (start < 0 || end <= start || end > e.duration)
                throw new ApiError(400, "Marks must satisfy 0 <= start_mark < end_mark <= " + e.duration + ".", "end_mark");
            Clip c = new Clip();
            c.id = String.valueOf(st.nextClip++);
            c.episode = e.id;
            c.title = r.s("clip_title") != null ? r.s("clip_title") : e.title;
            c.start = start;
            c.end = end;
            c.creator = u.id;
            c.visible = !"false".equals(r.s("visible"));
            c.created = c.updated = Store.now();
            st.clips.put(c.id, c);
            return clipJson(r, c, u);
        });
        on("GET", "v1/console/clips", r -> {
            User u = authUser(r);
            if (u.id != r.i("user", 0)) throw new ApiError(403, "The token does not belong to this user.");
            List<Clip> cs = byCreated(st.clips.values().stream().filter(c -> Objects.equals(c.creator, u.id) && !c.deleted).toList(), oldest(r, "sort_by"));
            return drf(r, cs, Math.max(0, r.i("offset", 0)), size(r, "limit", 10), "offset", c -> clipJson(r, c, u));
        });
        on("PATCH", "v1/console/clips/(\\d+)", r -> {
            User u = authUser(r);
            Clip c = clip(r.g(1));
            if (!Objects.equals(c.creator, u.id)) throw new ApiError(403, "You can only change your own clips.");
            if (r.s("is_deleted") != null) c.deleted = r.b("is_deleted");
            c.updated = Store.now();
            return obj("id", c.id, "is_deleted", c.deleted, "updated_at", c.updated);
        });
        on("POST", "v1/user/clips_likes_dislikes", r -> {
            User u = need(r.i("user", 0));
            Clip c = clip(r.s("clip"));
            if (r.s("liked") == null) throw new ApiError(400, "liked is required.", "liked");
            Reaction re = u.reactions.computeIfAbsent(c.id, k -> new Reaction());
            if (re.id == 0) re.id = st.nextReaction++;
            re.liked = r.b("liked");
            return obj("id", re.id, "liked", re.liked, "user", u.id, "clip", Integer.parseInt(c.id));
        });
        on("DELETE", "v1/user/clips_likes_dislikes/(\\d+)", r -> {
            User u = need(r.i("user", 0));
            Reaction re = u.reactions.remove(r.g(1));
            if (re == null) throw new ApiError(404, "No reaction to remove.");
            return obj("id", re.id, "liked", re.liked, "user", u.id, "clip", Integer.parseInt(r.g(1)));
        });
        on("POST", "v2/user/clip/likes", r -> {
            User u = need(r.i("user", 0));
            Clip c = clip(r.s("clip"));
            like(u.savedClips, c.id, r.s("action"));
            return clipJson(r, c, u);
        });
        on("POST", "v2/shows/report-clips", r -> {
            User u = need(r.i("user", 0));
            Clip c = clip(r.s("clip"));
            List<String> types = r.list("types");
            if (types.isEmpty() || !List.of("OC", "LQ").containsAll(types)) throw new ApiError(400, "types must be OC and/or LQ.", "types");
            u.reported.add(c.id);
            JsonObject rep = obj("id", st.reports.size() + 1, "user", u.id, "clip", c.id, "types", types, "created_at", Store.now());
            st.reports.add(rep);
            return rep;
        });
        on("GET", "render/(\\d+)", r -> {
            Clip c = clip(r.g(1));
            c.rendered = true;
            return obj("Status", "Success", "Comment", "", "DownloadURL", media(r, "video/" + c.id + ".mp4"));
        });

        // Shows and episodes
        on("GET", "v2/shows/podcasts/(\\d+)", r -> {
            Podcast p = podcast(r.g(1));
            User u = user(r, "user_id");
            int n = size(r, "size", 20), off = pageOff(r, n);
            List<Episode> es = byDate(st.episodesOf(p.id), oldest(r, "sort_by"));
            JsonObject o = podcastJson(r, p, u);
            o.add("episodes", json(map(slice(es, off, n), e -> episodeJson(r, e, u))));
            o.addProperty("has_next", off + n < es.size());
            return o;
        });
        on("GET", "v1/shows/episodes/(\\d+)", r -> episodeJson(r, episode(r.g(1)), null));
        on("GET", "v1/shows/podcasts/reviews", r -> obj("data", obj("podcast", reviews(podcast(r.s("id")), Math.max(1, r.i("page", 1))))));
        on("GET", "v1/shows/podcasts/avg_rating", r -> {
            JsonObject p = reviews(podcast(r.s("id")), 1);
            return obj("ratingAverage", p.get("ratingCount").getAsInt() == 0 ? null : p.get("ratingAverage"));
        });
        on("POST", "v2/user/subscriptions", r -> {
            User u = need(r.i("user", 0));
            Podcast p = podcast(r.s("podcast"));
            switch (nz(r.s("action"))) {
                case "SUBSCRIBE" -> {
                    if (!u.subs.containsKey(p.id)) {
                        Sub s = new Sub();
                        s.discovered = r.b("is_discovered");
                        u.subs.put(p.id, s);
                    }
                }
                case "UNSUBSCRIBE" -> u.subs.remove(p.id);
                default -> throw new ApiError(400, "action must be SUBSCRIBE or UNSUBSCRIBE.", "action");
            }
            return podcastJson(r, p, u);
        });
        on("POST", "v2/user/user-episodes/history/mark_as_seen", r -> {
            User u = need(r.i("user_id", 0));
            for (String id : r.list("shows")) if (u.subs.containsKey(id)) u.subs.get(id).lastSeen = Store.now();
            return new JsonObject();
        });
        on("POST", "v3/payments/tip", r -> {
            User u = need(r.i("user", 0));
            Podcast p = podcast(r.s("podcast"));
            int amount = r.i("amount", 0);
            if (!List.of(1, 5, 10).contains(amount)) throw new ApiError(400, "amount must be 1, 5 or 10.", "amount");
            u.tipped = true;
            u.tipBalance += amount;
            st.tips.add(obj("user", u.id, "podcast", p.id, "region", r.s("region"), "amount", amount, "created_at", Store.now()));
            return obj("user", userJson(r, u), "podcast", p.id, "region", nz(r.s("region")), "amount", amount);
        });
        on("GET", "v2/shows/multi_search", r -> {
            String q = nz(r.s("search")).trim().toLowerCase();
            if (q.isEmpty()) throw new ApiError(400, "search is required.", "search");
            List<Podcast> ps = st.podcasts.values().stream()
                    .filter(p -> (p.title + "\n" + p.publisher).toLowerCase().contains(q)).toList();
            List<Episode> es = byDate(st.episodes.values().stream().filter(e -> e.title.toLowerCase().contains(q)).toList(), false);
            int n = 10, off = pageOff(r, n);
            return obj("podcasts", map(slice(ps, off, n), p -> podcastJson(r, p, null)),
                    "episodes", map(slice(es, off, n), e -> episodeJson(r, e, null)),
                    "has_next", off + n < Math.max(ps.size(), es.size()));
        });

        // Library
        on("GET", "v2/user/subscriptions/(\\d+)", r -> {
            User u = need(Integer.parseInt(r.g(1)));
            int n = size(r, "size", 10);
            return drf(r, order(List.copyOf(u.subs.keySet()), oldest(r, "sort_by")), pageOff(r, n), n, "page",
                    id -> podcastJson(r, st.podcasts.get(id), u));
        });
        on("GET", "v2/user/subscriptions/(\\d+)/new_episodes", r -> {
            User u = need(Integer.parseInt(r.g(1)));
            List<Podcast> ps = order(List.copyOf(u.subs.keySet()), oldest(r, "sort_by")).stream().map(st.podcasts::get)
                    .filter(p -> st.newEpisodes(u, p) > 0).toList();
            int n = size(r, "size", 10), off = pageOff(r, n);
            return obj("results", map(slice(ps, off, n), p -> podcastJson(r, p, u)), "has_next", off + n < ps.size());
        });
        on("POST", "v2/user/subscriptions/notification", r -> {
            User u = need(r.i("user", 0));
            for (JsonElement x : r.arr("shows")) {
                Sub s = u.subs.get(x.getAsJsonObject().get("show_id").getAsString());
                if (s == null) throw new ApiError(400, "Not subscribed to this show.", "shows");
                s.notification = x.getAsJsonObject().get("status").getAsBoolean();
            }
            return new JsonObject();
        });
        on("GET", "v1/user/library", r -> {
            if (!nz(r.s("tab")).equals("EPISODES")) throw new ApiError(400, "Only the EPISODES tab exists.", "tab");
            User u = user(r, "user_id");
            List<Episode> es = u == null ? List.of()
                    : byDate(st.episodes.values().stream().filter(e -> u.subs.containsKey(e.podcast)).toList(), oldest(r, "sort_by"));
            int n = size(r, "size", 10);
            return drf(r, es, pageOff(r, n), n, "page", e -> episodeJson(r, e, u));
        });
        on("GET", "v1/shows/recommendations", r -> {
            User u = user(r, "user_id");
            Set<String> heard = u == null ? Set.of()
                    : u.activity.stream().filter(a -> a.kind().equals("episode")).map(Activity::id).collect(Collectors.toSet());
            List<Episode> es = byDate(st.episodes.values().stream().filter(e -> {
                Podcast p = st.podcasts.get(e.podcast);
                return u == null || !u.subs.containsKey(p.id) && !heard.contains(e.id)
                        && (u.favs.isEmpty() || p.genres.stream().anyMatch(u.favs::contains));
            }).toList(), false);
            int n = size(r, "size", 10), off = pageOff(r, n);
            return obj("results", map(slice(es, off, n), e -> episodeJson(r, e, u)), "has_next", off + n < es.size());
        });
        on("GET", "v2/shows/episodes/trending", r -> {
            User u = user(r, "user_id");
            String since = Store.ago(30);
            Map<String, Integer> score = new HashMap<>();
            for (User x : st.users.values()) {
                x.activity.stream().filter(a -> a.kind().equals("episode") && a.at().compareTo(since) > 0).forEach(a -> score.merge(a.id(), 1, Integer::sum));
                x.likedEpisodes.forEach((id, at) -> score.merge(id, at.compareTo(since) > 0 ? 1 : 0, Integer::sum));
            }
            List<Episode> es = st.episodes.values().stream().sorted(Comparator.comparing((Episode e) -> score.getOrDefault(e.id, 0))
                    .thenComparing(e -> e.published).reversed()).toList();
            return drf(r, es, Math.max(0, r.i("offset", 0)), size(r, "limit", 10), "offset", e -> episodeJson(r, e, u));
        });
        on("GET", "v2/user/episode/likes/(\\d+)", r -> {
            User u = need(Integer.parseInt(r.g(1)));
            int n = size(r, "size", 10);
            return drf(r, order(List.copyOf(u.likedEpisodes.keySet()), oldest(r, "sort_by")), pageOff(r, n), n, "page",
                    id -> episodeJson(r, st.episodes.get(id), u));
        });
        on("POST", "v2/user/episode/likes", r -> {
            User u = need(r.i("user", 0));
            Episode e = episode(r.s("episode"));
            like(u.likedEpisodes, e.id, r.s("action"));
            return episodeJson(r, e, u);
        });
        on("GET", "v2/user/clip/likes/(\\d+)", r -> {
            User u = need(Integer.parseInt(r.g(1)));
            List<String> ids = u.savedClips.keySet().stream().filter(id -> !st.clips.get(id).deleted).toList();
            int n = size(r, "size", 10);
            return drf(r, order(ids, oldest(r, "sort_by")), pageOff(r, n), n, "page", id -> clipJson(r, st.clips.get(id), u));
        });

        // Playlists and discover
        on("GET", "v2/user/category", r -> {
            User u = user(r, "user_id");
            List<Store.Category> cats = st.categories.stream().filter(c -> !c.playlists.isEmpty()).toList();
            return drf(r, cats, pageOff(r, 5), 5, "page", c -> obj("id", c.id, "name", c.name,
                    "playlist", c.playlists.stream().map(id -> playlistJson(r, st.playlists.get(id), u)).toList(), "created_at", c.created));
        });
        on("GET", "v2/user/playlist", r -> {
            User u = user(r, "user_id");
            int n = size(r, "limit", 9);
            return drf(r, List.copyOf(st.playlists.values()), pageOff(r, n), n, "page", p -> playlistJson(r, p, u));
        });
        on("GET", "v2/user/playlist/featured_playlist", r ->
                json(st.playlists.values().stream().filter(p -> p.featured).map(p -> playlistJson(r, p, null)).toList()));
        on("GET", "v2/user/playlist/likes/(\\d+)", r -> {
            User u = need(Integer.parseInt(r.g(1)));
            return drf(r, order(List.copyOf(u.likedPlaylists.keySet()), false), pageOff(r, 10), 10, "page",
                    id -> playlistJson(r, st.playlists.get(id), u));
        });
        on("POST", "v2/user/playlist/likes", r -> {
            User u = need(r.i("user", 0));
            Playlist p = playlist(r.s("playlist"));
            like(u.likedPlaylists, p.id, r.s("action"));
            return playlistJson(r, p, u);
        });
        on("GET", "v2/user/playlist/(\\d+)", r -> {
            Playlist p = playlist(r.g(1));
            User u = user(r, "user_id");
            int n = size(r, "size", 10), off = pageOff(r, n);
            List<Clip> cs = clipsOf(p);
            JsonObject o = playlistJson(r, p, u);
            o.add("clips", json(map(slice(cs, off, n), c -> clipJson(r, c, u))));
            o.addProperty("has_next", off + n < cs.size());
            return o;
        });

        // OPML import
        on("POST", "v2/user/import", r -> {
            Set<String> feeds = r.list("feed_urls").stream().map(Api::normFeed).collect(Collectors.toSet());
            return json(st.podcasts.values().stream().filter(p -> feeds.contains(normFeed(p.feedUrl))).map(p -> podcastJson(r, p, null)).toList());
        });
        on("POST", "v2/user/import/subscribe", r -> {
            User u = need(r.i("user", 0));
            List<JsonObject> added = new ArrayList<>();
            for (String id : r.list("podcasts")) {
                Podcast p = podcast(id);
                if (u.subs.putIfAbsent(p.id, new Sub()) == null) added.add(podcastJson(r, p, u));
            }
            return json(added);
        });

        // Activity history
        on("POST", "v2/user/user-episodes/history", r ->
                logActivity(r, "episode", "listen_history", "share_episode", "shared_episodes", "like_episode", "liked_episodes"));
        on("POST", "v2/user/user-clips/history", r ->
                logActivity(r, "clip", "listen_history", "share_clip", "shared_clips", "like_clip", "liked_clips"));
        on("POST", "v2/user/user-podcasts/history", r -> logActivity(r, "share_podcast", "shared_podcasts"));

        // Media
        on("GET", "media/audio/episode/(\\d+)\\.wav", r -> {
            Episode e = episode(r.g(1));
            return new Blob(Media.episodeWav(e.id, e.duration), "audio/wav");
        });
        on("GET", "media/audio/clip/(\\d+)\\.wav", r -> new Blob(clipWav(clip(r.g(1))), "audio/wav"));
        on("GET", "media/video/(\\d+)\\.mp4", r -> {
            Clip c = clip(r.g(1));
            if (!c.rendered) throw new ApiError(404, "Clip not rendered.");
            return new Blob(Media.mp4(clipWav(c), c.end - c.start), "video/mp4");
        });
        on("GET", "media/images/(podcast|episode|playlist)/(\\d+)\\.png", r -> {
            JsonObject c = switch (r.g(1)) {
                case "podcast" -> podcast(r.g(2)).color;
                case "episode" -> podcast(episode(r.g(2)).podcast).color;
                default -> playlist(r.g(2)).color;
            };
            return new Blob(Media.png(c.get("background").getAsString(), c.has("contrast") ? c.get("contrast").getAsString() : null), "image/png");
        });
        on("GET", "media/avatars/(\\d+)", r -> {
            User u = need(Integer.parseInt(r.g(1)));
            if (u.avatar == null) throw new ApiError(404, "No avatar.");
            String type = URLConnection.guessContentTypeFromName(nz(u.avatarName));
            return new Blob(u.avatar, type != null ? type : "application/octet-stream");
        });
    }

    byte[] clipWav(Clip c) {
        Episode e = st.episodes.get(c.episode);
        return Media.slice(Media.episodeWav(e.id, e.duration), c.start, c.end);
    }
}
