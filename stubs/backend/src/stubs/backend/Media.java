// Media generated in code for the stand-in of the app's backend API (local runs and tests): WAV audio, PNG images, MP4 render.
package stubs.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

final class Media {
    static final int RATE = 8000;
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    static {
        System.setProperty("java.awt.headless", "true");
    }

    record Blob(byte[] data, String type) {}

    static long wavSize(double seconds) {
        return 44 + 2L * Math.round(seconds * RATE);
    }

    /** 16-bit mono PCM: a tone whose pitch depends on the episode id, pulsing once a second. */
    static byte[] episodeWav(String id, double seconds) {
        return CACHE.computeIfAbsent("e" + id + "/" + seconds, k -> {
            int n = (int) Math.round(seconds * RATE);
            double freq = 220 + (id.hashCode() & 0xff) * 2;
            ByteBuffer b = header(n);
            for (int i = 0; i < n; i++) {
                double env = 0.4 + 0.6 * Math.abs(Math.sin(Math.PI * i / RATE));
                b.putShort((short) (Math.sin(2 * Math.PI * freq * i / RATE) * env * 12000));
            }
            return b.array();
        });
    }

    static byte[] slice(byte[] wav, double start, double end) {
        int from = 44 + 2 * (int) Math.round(start * RATE), to = 44 + 2 * (int) Math.round(end * RATE);
        to = Math.min(to, wav.length);
        ByteBuffer b = header((to - from) / 2);
        b.put(wav, from, to - from);
        return b.array();
    }

    private static ByteBuffer header(int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        return b;
    }

    static byte[] png(String background, String contrast) {
        return CACHE.computeIfAbsent("p" + background + contrast, k -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            Color bg = Color.decode(background);
            g.setColor(bg);
            g.fillRect(0, 0, 96, 96);
            g.setColor(contrast != null ? Color.decode(contrast)
                    : bg.getRed() + bg.getGreen() + bg.getBlue() < 384 ? Color.WHITE : Color.BLACK);
            g.fillOval(24, 24, 48, 48);
            g.dispose();
            var out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    /** A minimal ISO base media file (ftyp, moov/mvhd with the clip length, mdat holding the clip audio). */
    static byte[] mp4(byte[] clipWav, double seconds) {
        ByteBuffer mvhd = ByteBuffer.allocate(100);
        mvhd.putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) (seconds * 1000)).putInt(0x00010000)
                .putShort((short) 0x0100).put(new byte[10]);
        for (int v : new int[] {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) mvhd.putInt(v);
        mvhd.put(new byte[24]).putInt(2);
        ByteBuffer ftyp = ByteBuffer.allocate(16).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        var out = new ByteArrayOutputStream();
        box(out, "ftyp", ftyp.array());
        var moov = new ByteArrayOutputStream();
        box(moov, "mvhd", mvhd.array());
        box(out, "moov", moov.toByteArray());
        box(out, "mdat", clipWav);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] body) {
        out.writeBytes(ByteBuffer.allocate(8).putInt(8 + body.length).put(type.getBytes(StandardCharsets.US_ASCII)).array());
        out.writeBytes(body);
    }
}
