// Stand-in for Qiniu PLDroid ShortVideo (com.qiniu.pili.droid.shortvideo), not served here: the
// beauty filter settings a recorder may be prepared with (none are applied here).
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
}
