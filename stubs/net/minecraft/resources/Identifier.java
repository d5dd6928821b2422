// Stand-in for Minecraft: a namespaced id; it checks no characters.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * Never null here; Minecraft returns null for an invalid id.
     */
    public static Identifier tryParse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    public static Identifier parse(String id) { return tryParse(id); }
    public String getPath() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
