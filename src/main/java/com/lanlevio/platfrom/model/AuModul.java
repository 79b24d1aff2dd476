package com.lanlevio.platfrom.model;

// The OpenSDK server's answer, {"data":{"data":"..."}}.
public class AuModul {

    private Data data;

    public Data getData() { return data; }

    public static class Data {

        private String data;

        public String getData() { return data; }
    }
}
