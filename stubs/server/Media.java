package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in media for the stand-in API server (StubServer): the small files its answers point at,
 * made in memory. Poster/head images are one-colour PNGs (the colour follows the path, so
 * different pictures look different), episodes are short HLS playlists whose segments are
 * MPEG-TS streams carrying a program table and no frames.
 */
final class Media {

    private Media() {
    }

    /** One-colour PNG of w x h pixels, colour taken from the name. */
    static byte[] png(String name, int w, int h) {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        byte r = (byte) (rgb >> 16), g = (byte) (rgb >> 8), b = (byte) rgb;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < w; x++) {
                raw.write(r);
                raw.write(g);
                raw.write(b);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, w);
        writeInt(ihdr, h);
        ihdr.writeBytes(new byte[]{8, 2, 0, 0, 0}); // 8 bit, RGB
        chunk(png, "IHDR", ihdr.toByteArray());
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** HLS playlist of `segments` two-second segments named <base>-<n>.ts beside it. */
    static String playlist(String base, int segments) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < segments; i++) {
            sb.append("#EXTINF:2.0,\n").append(base).append('-').append(i).append(".ts\n");
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /** MPEG-TS segment: PAT, PMT (one H.264 stream on PID 0x100), then null packets. */
    static byte[] tsSegment() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PAT: program 1 -> PMT on PID 0x1000
        out.writeBytes(psiPacket(0x0000, new byte[]{
                0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                0x00, 0x01, (byte) 0xF0, 0x00}));
        // PMT: program 1, PCR PID 0x100, stream type 0x1B on PID 0x100
        out.writeBytes(psiPacket(0x1000, new byte[]{
                0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                (byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
                0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00}));
        for (int i = 0; i < 4; i++) {
            byte[] p = new byte[188];
            java.util.Arrays.fill(p, (byte) 0xFF);
            p[0] = 0x47;
            p[1] = 0x1F;
            p[2] = (byte) 0xFF;
            p[3] = 0x10;
            out.writeBytes(p);
        }
        return out.toByteArray();
    }

    private static byte[] psiPacket(int pid, byte[] section) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = (byte) (0x40 | (pid >> 8));
        p[2] = (byte) pid;
        p[3] = 0x10;
        p[4] = 0x00; // pointer field
        System.arraycopy(section, 0, p, 5, section.length);
        int crc = mpegCrc(section);
        int at = 5 + section.length;
        p[at] = (byte) (crc >>> 24);
        p[at + 1] = (byte) (crc >>> 16);
        p[at + 2] = (byte) (crc >>> 8);
        p[at + 3] = (byte) crc;
        return p;
    }

    private static int mpegCrc(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte d : data) {
            crc ^= (d & 0xFF) << 24;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
