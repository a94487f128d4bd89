/*
 * Empty class with no members; it parses nothing.
 */
package ps.greenminer.ethernium;

public class JSONParser {
}
