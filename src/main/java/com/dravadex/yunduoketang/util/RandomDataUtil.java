/*
 * Random helpers sharing one Random instance.
 */
package com.dravadex.yunduoketang.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 随机抽取
 */
public class RandomDataUtil {
    private static final Random RANDOM = new Random();

    /**
     * 从 list 中不重复地随机取 count 个（不足 count 个时全部取出，顺序打乱）；不改动原列表
     */
    public static <T> List<T> generateRandomDataNoRepeat(List<T> list, int count) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy, RANDOM);
        // e.g. 5 items with count 3 gives a new list of the first 3 shuffled items. A count of
        // size or more returns the whole shuffled copy, and a negative count gives an empty list.
        return count >= copy.size() ? copy : new ArrayList<>(copy.subList(0, Math.max(count, 0)));
    }

    /**
     * 0（含）到 bound（不含）之间的随机整数
     */
    public static int generateRandomNumber(int bound) {
        // bound must be positive, or nextInt throws IllegalArgumentException.
        return RANDOM.nextInt(bound);
    }
}
