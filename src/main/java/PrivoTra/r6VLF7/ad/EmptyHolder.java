package PrivoTra.r6VLF7.ad;

public class EmptyHolder {
}
