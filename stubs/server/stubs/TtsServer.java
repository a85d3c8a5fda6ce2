package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

/**
 * Stand-in for the cloud TTS service (tts-server.example:8443, a Gradio-style API): POST /run/predict with
 * {"data": [text, tone, pitch, 0.9, speed, voice], ...} answers {"data": ["Success", {"name": file}]} (or status
 * "Error" and a msg for an empty text), the file's name made from the text; GET /file=NAME serves that file: a WAV
 * of one short tone per character, its pitch taken from the character and the request's pitch.
 */
final class TtsServer implements HttpHandler {
  static final String HOST = "tts-server.example";
  private static final int RATE = 8000;

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/file=tts-") && path.endsWith(".wav")) {
      String[] parts = path.substring("/file=tts-".length(), path.length() - 4).split("-");
      String text = new String(HexFormat.of().parseHex(parts[1]), StandardCharsets.UTF_8);
      StubServer.send(ex, 200, "audio/wav", wav(text, Integer.parseInt(parts[0]) / 100.0));
      return;
    }
    if (!path.equals("/run/predict")) {
      StubServer.notFound(ex, "no such path");
      return;
    }
    JsonArray in = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
        .getAsJsonObject().getAsJsonArray("data");
    String text = in.get(0).getAsString().trim();
    JsonObject body = new JsonObject();
    JsonArray data = new JsonArray();
    body.add("data", data);
    if (text.isEmpty()) {
      data.add("Error");
      data.add(JsonNull.INSTANCE);
      body.addProperty("msg", "文本为空");
    } else {
      JsonObject file = new JsonObject();
      long pitch = Math.round(in.get(2).getAsDouble() * 100);
      file.addProperty("name", "tts-" + pitch + "-" + HexFormat.of().formatHex(text.getBytes(StandardCharsets.UTF_8)) + ".wav");
      file.addProperty("is_file", true);
      data.add("Success");
      data.add(file);
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  /** 16-bit mono PCM: 0.15 s of tone per character. */
  private static byte[] wav(String text, double pitch) {
    ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    text.codePoints().forEach(c -> {
      double hz = (200 + c % 400) * (0.5 + pitch);
      for (int i = 0; i < RATE * 15 / 100; i++) {
        short s = (short) (8000 * Math.sin(2 * Math.PI * hz * i / RATE));
        pcm.write(s & 0xff);
        pcm.write(s >> 8 & 0xff);
      }
    });
    byte[] samples = pcm.toByteArray();
    ByteBuffer b = ByteBuffer.allocate(44 + samples.length).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples.length).put("WAVE".getBytes(StandardCharsets.US_ASCII));
    b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
        .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
    b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples.length).put(samples);
    return b.array();
  }
}
