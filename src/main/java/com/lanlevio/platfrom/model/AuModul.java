/*
 * Shape of the server's reply: an object named data that holds a string named data.
 */
package com.lanlevio.platfrom.model;

public class AuModul {

    private Data data;

    public Data getData() { return data; }

    public static class Data {

        private String data;

        public String getData() { return data; }
    }
}
