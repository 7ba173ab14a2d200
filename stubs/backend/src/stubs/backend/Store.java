// In-memory state of the stand-in for the app's backend API (local runs and tests), loaded from seed.json.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Store {
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    static String now() {
        return ago(0);
    }

    static String ago(double days) {
        return LocalDateTime.now(ZoneOffset.UTC).minusSeconds((long) (days * 86400)).format(FMT);
    }

    static class Podcast {
        String id, title, description, publisher, feedUrl, primaryGenre, author, authorEmail;
        List<String> genres = List.of();
        boolean popular;
        JsonObject color;
    }

    static class Episode {
        String id, podcast, title, description, published;
        double duration, daysAgo;
        int number;
        boolean explicit;
    }

    static class Clip {
        String id, episode, title, created, updated;
        double start, end, daysAgo;
        Integer creator;
        boolean visible = true, deleted, rendered;
    }

    static class Playlist {
        String id, name, description;
        JsonObject color;
        List<String> clips = List.of();
        boolean featured;
    }

    static class Category {
        int id;
        String name, created;
        double daysAgo;
        List<String> playlists = List.of();
    }

    static class Review {
        String podcast, username, displayName, content, at;
        int rating;
        double daysAgo;
    }

    static class Sub {
        String created = now(), lastSeen;
        boolean discovered, notification = true;
    }

    static class Device {
        int id, user;
        String deviceId, type, token;
        Boolean active;
    }

    static class Reaction {
        int id;
        boolean liked;
    }

    record Activity(String kind, String id, double seconds, String at) {}

    static class User {
        int id;
        String email, username, password, firstName = "", lastName = "";
        List<String> topics = List.of(), subscriptions = List.of();
        transient String salt, hash, avatarName;
        transient byte[] avatar;
        transient int tipBalance, avatarVersion;
        transient boolean tipped;
        transient Set<String> favs = new LinkedHashSet<>(), reported = new LinkedHashSet<>();
        transient Map<String, Sub> subs = new LinkedHashMap<>();
        transient Map<String, String> likedEpisodes = new LinkedHashMap<>(), savedClips = new LinkedHashMap<>(),
                likedPlaylists = new LinkedHashMap<>();
        transient Map<String, Reaction> reactions = new HashMap<>();
        transient List<Device> devices = new ArrayList<>();
        transient List<Activity> activity = new ArrayList<>();
    }

    static class Seed {
        String minVersion;
        LinkedHashMap<String, JsonObject> topics;
        List<Podcast> podcasts;
        List<Episode> episodes;
        List<Clip> clips;
        List<Playlist> playlists;
        List<Category> categories;
        List<Review> reviews;
        List<User> users;
    }

    final String minVersion;
    final LinkedHashMap<String, JsonObject> topics;
    final Map<String, Podcast> podcasts = new LinkedHashMap<>();
    final Map<String, Episode> episodes = new LinkedHashMap<>();
    final Map<String, Clip> clips = new LinkedHashMap<>();
    final Map<String, Playlist> playlists = new LinkedHashMap<>();
    final List<Category> categories;
    final List<Review> reviews;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> social = new HashMap<>(), beamCursor = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>(), tips = new ArrayList<>();
    int nextUser = 1, nextClip = 1, nextDevice = 1, nextReaction = 1;

    Store() {
        Seed s;
        try (var in = Store.class.getResourceAsStream("/stubs/backend/seed.json")) {
            s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not loadable", e);
        }
        minVersion = s.minVersion;
        topics = s.topics;
        s.podcasts.forEach(p -> podcasts.put(p.id, p));
        for (Episode e : s.episodes) {
            e.published = ago(e.daysAgo);
            episodes.put(e.id, e);
        }
        for (Clip c : s.clips) {
            c.created = c.updated = ago(c.daysAgo);
            clips.put(c.id, c);
            nextClip = Math.max(nextClip, Integer.parseInt(c.id) + 1);
        }
        s.playlists.forEach(p -> playlists.put(p.id, p));
        categories = s.categories;
        categories.forEach(c -> c.created = ago(c.daysAgo));
        reviews = s.reviews;
        reviews.forEach(r -> r.at = ago(r.daysAgo));
        for (User u : s.users) {
            setPassword(u, u.password);
            u.favs.addAll(u.topics);
            u.subscriptions.forEach(id -> u.subs.put(id, new Sub()));
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id + 1);
        }
    }

    static void setPassword(User u, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        u.salt = Base64.getEncoder().encodeToString(salt);
        u.hash = pbkdf2(password, salt);
        u.password = null;
    }

    static boolean checkPassword(User u, String password) {
        return u.hash != null && MessageDigest.isEqual(u.hash.getBytes(),
                pbkdf2(password, Base64.getDecoder().decode(u.salt)).getBytes());
    }

    private static String pbkdf2(String password, byte[] salt) {
        try {
            var spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return Base64.getEncoder().encodeToString(
                    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String issueToken(User u) {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        String t = HexFormat.of().formatHex(b);
        tokens.put(t, u.id);
        return t;
    }

    User newUser(String email, String username) {
        User u = new User();
        u.id = nextUser++;
        u.email = email;
        u.username = username;
        users.put(u.id, u);
        return u;
    }

    User findLogin(String name) {
        for (User u : users.values())
            if (u.username.equalsIgnoreCase(name) || u.email.equalsIgnoreCase(name)) return u;
        return null;
    }

    List<String> subtopics(String topic) {
        List<String> l = new ArrayList<>();
        JsonObject t = topics.get(topic);
        if (t != null) for (JsonElement e : t.getAsJsonArray("subtopics")) l.add(e.getAsString());
        return l;
    }

    boolean inTopic(Podcast p, String topic) {
        return topic.equals(p.primaryGenre) || subtopics(topic).stream().anyMatch(p.genres::contains);
    }

    Map<String, List<String>> favMap(User u) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (u == null) return m;
        for (String t : topics.keySet()) {
            List<String> sel = subtopics(t).stream().filter(u.favs::contains).toList();
            if (!sel.isEmpty()) m.put(t, sel);
        }
        return m;
    }

    List<Episode> episodesOf(String podcastId) {
        return episodes.values().stream().filter(e -> e.podcast.equals(podcastId)).toList();
    }

    Podcast podcastOf(Clip c) {
        return podcasts.get(episodes.get(c.episode).podcast);
    }

    boolean isPublic(Clip c) {
        return c.visible && !c.deleted;
    }

    int newEpisodes(User u, Podcast p) {
        Sub s = u == null ? null : u.subs.get(p.id);
        if (s == null) return 0;
        String since = s.lastSeen != null ? s.lastSeen
                : LocalDateTime.parse(s.created, FMT).minusDays(7).format(FMT);
        return (int) episodesOf(p.id).stream().filter(e -> e.published.compareTo(since) > 0).count();
    }
}
