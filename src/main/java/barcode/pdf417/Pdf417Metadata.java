/*
 * Mutable holder for the segment and file details of one piece of a multi-segment PDF417 message,
 * filled in through setters. Numeric file fields start at -1 until a setter assigns them.
 */
package barcode.pdf417;

public final class Pdf417Metadata {
  private boolean lastSegment;
  private int segmentIndex;
  private String fileId;
  private String sender;
  private String addressee;
  private String fileName;
  /**
   * fileSize, checksum, timestamp and segmentCount keep -1 when never set, while lastSegment stays
   * false and segmentIndex 0.
   */
  private long fileSize = -1;
  private int checksum = -1;
  private long timestamp = -1;
  private int[] optionalIndexes;
  private int segmentCount = -1;

  public boolean isLastSegment() {
    return lastSegment;
  }

  public void setSender(String string) {
    sender = string;
  }

  public void setSegmentCount(int segmentCount) {
    this.segmentCount = segmentCount;
  }

  public void setFileId(String string) {
    fileId = string;
  }

  public void setAddressee(String string) {
    addressee = string;
  }

  public void setFileSize(long l) {
    fileSize = l;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  /**
   * Stores the caller's array reference as given, so later changes to that array show through
   * here.
   */
  public void setOptionalIndexes(int[] optionalIndexes) {
    this.optionalIndexes = optionalIndexes;
  }

  public void setChecksum(int i) {
    checksum = i;
  }

  public void setSegmentIndex(int i) {
    segmentIndex = i;
  }

  public void setFileName(String string) {
    fileName = string;
  }

  public void setTimestamp(long l) {
    timestamp = l;
  }
}
