// Stand-in for the asset-pack library's extraction-service host (type only).
package app.core2;

public class ExtractionServiceHost {
}
