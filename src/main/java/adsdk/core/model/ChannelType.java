package adsdk.core.model;

public enum ChannelType {
    VIVO(4);

    public int id;

    ChannelType(int id) {
        this.id = id;
    }
}
