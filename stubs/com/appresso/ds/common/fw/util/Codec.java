// Stand-in for the DataSpider Servista host's SPI (the host cannot be had here): only what the adapter and its example call.
package com.appresso.ds.common.fw.util;

public class Codec {
    public static class Base64 {
        public static String encode(byte[] data) {
            return java.util.Base64.getEncoder().encodeToString(data);
        }

        public static byte[] decode(String data) {
            return data == null ? null : java.util.Base64.getDecoder().decode(data);
        }
    }
}
