/*
 * Holds the shared codes and string tags used by the storage checks: numeric storage type codes,
 * their text names, tag groups for lsas, lsdrv, filesystem and OCFS data, state values,
 * verification codes and filesystem type codes. Classes get these names by implementing the
 * interface, as NFSInfo does when it passes TYPE_NFS to StorageInfo.
 */
package oracle.ops.verification.framework.storage;

public interface StorageConstants
{
  /**
   * TYPE_UNKNOWN (-1) and TYPE_NO_TYPE (0) are two different codes, and the real storage types
   * start at 1.
   */
  public static final int TYPE_UNKNOWN = -1;
  public static final int TYPE_NO_TYPE = 0;
  public static final int TYPE_DISK = 1;
  /**
   * NFSInfo's constructor passes this value to its superclass, so every NFSInfo carries type 2.
   */
  public static final int TYPE_NFS  = 2;
  public static final int TYPE_VXDG = 3;
  public static final int TYPE_VXVOLUME = 4;
  public static final int TYPE_FILESYSTEM = 5;
  public static final int TYPE_PARTITION = 6;
  public static final int TYPE_OCFS = 7;

  /**
   * STTYPE and TAG_STTYPE hold the same text, so a comparison against either one matches the same
   * tag.
   */
  public static final String STTYPE   = "STTYPE";

  public static final String REALPATH = "REALPATH";
  public static final String PREFNAME = "PREFNAME";

  /* -------- storage types -------------- */

  public static final String TYPESTR_FS = "FS";
  /**
   * Text names exist only for FS, DISK, VXVOLUME, NFS and OCFS, so the VXDG and PARTITION codes
   * have no matching string here.
   */
  public static final String TYPESTR_DISK = "DISK";
  public static final String TYPESTR_VXVOLUME = "VXVOLUME";
  public static final String TYPESTR_NFS = "NFS";
  public static final String TYPESTR_OCFS = "OCFS";

  /* ------- lsas-specific tags -------- */

  public static final String TAG_NUMDISKS = "NUMDISKS";

  public static final String TAG_DISKNUM = "DISKNUMBER";
  public static final String TAG_BADDISK = "BADDISK";
  public static final String TAG_DISKSIGNATURE = "DRIVESIGNATURE";
  public static final String TAG_DISKSIZE = "DISKSIZE";
  public static final String TAG_NUMPARTS = "NUMPARTS";
  public static final String TAG_VOLBEGIN = "VOLUMEBEGIN";
  public static final String TAG_PARTNUM = "PARTITIONNUMBER";
  public static final String TAG_FILESYSTEM = "FILESYSTEM";
  /**
   * The tag text is just "SIZE", not anything built from the constant's name.
   */
  public static final String TAG_VOLSIZE = "SIZE";
  public static final String TAG_FREESPACE = "FREESPACE";
  public static final String TAG_VOLEND = "VOLUMEEND";
  public static final String TAG_DISKEND = "DISKEND";

  public static final String TAG_DISKBEGIN = "DISKBEGIN";
  public static final String TAG_BEGINSTTYPE = "BEGINSTTYPE";
  public static final String TAG_ENDSTTYPE = "ENDSTTYPE";

  public static final String TAG_STTYPE = "STTYPE";
  public static final String TAG_DISKNOTFOUND = "DISKNOTFOUND";
  public static final String TAG_NUM_VLR = "NUMVLR";
  public static final String TAG_VLR = "VLR";
  public static final String TAG_VLRBEGIN = "VLRBEGIN";
  public static final String TAG_VLREND = "VLREND";
  public static final String TAG_FSTYPE = "FSTYPE";

  /* -------- lsdrv-specific tags -------- */

  public static final String TAG_DISK = "disk";
  /**
   * The tags in this group and in the filesystem and OCFS groups are lowercase, unlike the
   * uppercase lsas tags.
   */
  public static final String TAG_NAME = "disk_name";
  public static final String TAG_SIGNATURE = "disk_signature";
  public static final String TAG_DISKSTATE = "disk_state";

  /* ---------- filesystem-specific tags -------------- */

  public static final String TAG_MOUNT = "mount";
  public static final String TAG_MNTDIR = "mnt_dir";
  public static final String TAG_MNTDEV = "mnt_dev";
  public static final String TAG_MNTOPTS = "mnt_opts";
  public static final String TAG_MNTFSTYPE = "mnt_fstype";

  /* ------ ocfs tags --------------- */

  public static final String TAG_NUMOCFS   = "numocfs";
  public static final String TAG_OCFSDATA  = "ocfsdata";
  public static final String TAG_OCFSGUID  = "ocfs_guid";

  /* --------- values ----------------- */

  public static final int VAL_DISKSTATEOK = 0;
  /**
   * These state values, 0 and 1, are a separate set from the type codes that also use 0 and 1.
   */
  public static final int VAL_UNSURESIG   = 1;

  public static final String ORACFS     = "OraCFS";
  public static final String VAL_RAW    = "RAW";
  public static final String UNKNOWN_DRIVE = "UKNOWN DRIVE";


  /* ------ verification codes specific to storage ---- */
  public static final int VFYCODE_OCFS_NEEDS_UPGRADE = 12;
  /**
   * Codes 12, 18 and 19 sit far apart from the 10010–11011 partition codes, so match them against
   * the named constants rather than a numeric range.
   */
  public static final int VFYCODE_NON_SHARED_FS = 18;

  /* ------ verifiction codes specific to partitions ---- */

  public static final int VFYCODE_DISK_EXE_NOT_FOUND = 10010;
  public static final int VFYCODE_DEV_NOT_FOUND      = 10011;
  public static final int VFYCODE_DISK_EXEC_ACCESS   = 10013;
  public static final int VFYCODE_NOT_FS             = 19;
  public static final int VFYCODE_NOT_FSPATH         = 11011;


  /* --------- filesystem types ------------- */

  public static final int FSTYPE_NFS    = 2;
  /**
   * FSTYPE codes are numbered separately from the TYPE_ codes: NFS is 2 in both, but OCFS is 3
   * here and 7 as TYPE_OCFS, so never mix the two sets.
   */
  public static final int FSTYPE_OCFS   = 3;
  public static final int FSTYPE_PROC   = 4;
  public static final int FSTYPE_FS     = 5;
  public static final int FSTYPE_NTFS   = 6;

  public static final String RAW_CONFIG_VAR = "CV_RAW_CHECK_ENABLED";
}
