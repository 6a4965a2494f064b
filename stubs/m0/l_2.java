// Stand-in for AndroidX WindowManager's WindowLayoutInfo.
package m0;

public class l_2 {
}
