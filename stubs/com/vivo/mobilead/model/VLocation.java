// Stand-in for the vivo ad SDK (location holder).
package com.vivo.mobilead.model;

public class VLocation {
}
