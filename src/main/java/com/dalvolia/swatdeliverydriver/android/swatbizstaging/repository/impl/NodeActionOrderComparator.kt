/*
 * Sorts node action orders newest first by modifiedAt. The arguments to compareValues are swapped,
 * which reverses the order, so any null value sorts last.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeActionOrder

import kotlin.comparisons.compareValues

class NodeActionOrderComparator : Comparator<NodeActionOrder> {
    override fun compare(o1: NodeActionOrder, o2: NodeActionOrder): Int =
        compareValues(o2.modifiedAt, o1.modifiedAt)
}
