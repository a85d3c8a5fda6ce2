package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the white-noise sound host (cdn.noise-assets.example): /WhiteNoise/<name>.mp3 of one of its sounds
 * is a short tone (8 kHz mono WAV) whose pitch depends on the sound, so each file differs; any other path is 404.
 */
final class NoiseAssets implements HttpHandler {
  static final String HOST = "cdn.noise-assets.example";
  private static final List<String> SOUNDS = List.of(
      "夏雨", "近海", "溪流", "时钟", "钢琴", "炉火", "雷", "鸟鸣", "雨滴", "青蛙", "窗外的风", "雨打树叶", "翻书");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
    String name = path.replaceFirst("^/WhiteNoise/(.*)\\.mp3$", "$1");
    int n = SOUNDS.indexOf(name);
    if (n < 0 || name.equals(path)) {
      StubServer.notFound(ex, "no such sound");
      return;
    }
    StubServer.send(ex, 200, "audio/wav", tone(220 + 40 * n));
  }

  /** 0.25 s of a square wave of the given frequency as an 8-bit PCM WAV file. */
  private static byte[] tone(int hz) {
    int rate = 8000;
    int samples = rate / 4;
    ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
    b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
        .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
    b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
    for (int i = 0; i < samples; i++) b.put((byte) ((i * 2 * hz / rate) % 2 == 0 ? 0xb0 : 0x50));
    return b.array();
  }
}
