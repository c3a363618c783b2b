/*
 * Supplies the views for a privilege comparison table built on the TableView library: a corner
 * view, column headers, row headers and cells, each created by inflating a layout and filled in by
 * a matching bind method. Each bind casts the holder back to the type its create method returned,
 * sets the text, then picks colors, and for cells an icon, from the bean's bg_type, with a
 * fallback for any other value. Row headers and cells tagged "10000" are narrowed to 30dp and show
 * a divider on every row but the first. Other rows get back the width the holder recorded when it
 * was built, which matters because holders are recycled between rows.
 */
package com.ixvador.module_vip.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.setFontResource
import app.ext.setViewWidth
import com.blankj.utilcode.util.SizeUtils
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_vip.bean.CellBean
import com.ixvador.module_vip.bean.ColumnHeaderBean
import com.ixvador.module_vip.bean.RowHeaderBean

/**
 * The type arguments give the item types for column headers, row headers and cells, in that order,
 * matching the beans the three bind methods receive.
 */
class VipPrivilegeTableAdapter : AbstractTableAdapter<ColumnHeaderBean, RowHeaderBean, CellBean>() {


    //表格的角落
    override fun onCreateCornerView(parent: ViewGroup): View {
        // The corner has no bean and no bind step; the view is inflated with attachToRoot false so
        // the table can attach it itself.
        return LayoutInflater.from(parent.context).inflate(R.layout.table_view_corner_layout, parent, false)
    }


    //表格的列头部
    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_column_header_layout, parent, false)
        return ColumnHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderBean: ColumnHeaderBean?, columnPosition: Int) {
        // The cast holds because every column header holder comes from
        // onCreateColumnHeaderViewHolder; any other holder type would throw ClassCastException
        // here.
        val columnHeaderViewHolder = holder as ColumnHeaderViewHolder
        //标题
        columnHeaderViewHolder.tvTableViewColumnHeader.text = columnHeaderBean?.title
        //背景色
        val bgColor: String;
        val txtColor: String//文本颜色
        // toString turns a null bean or a null bg_type into "null", which no branch matches, so it
        // falls through to the else colors.
        when (columnHeaderBean?.bg_type.toString()) {
            "0" -> {//背景色:#FBFBFB,文本颜色：#2C2C2C
                bgColor = "#FBFBFB"
                txtColor = "#2C2C2C"
            }
            "1" -> {
                bgColor = "#FFEAE1"
                txtColor = "#FD5C41"
            }
            "2" -> {
                bgColor = "#E2EDFF"
                txtColor = "#758FB9"
            }
            "3" -> {
                bgColor = "#FFEDDD"
                txtColor = "#FF8950"
            }
            "4" -> {
                bgColor = "#E4DAFF"
                txtColor = "#7E6AB1"
            }
            else -> {
                bgColor = "#FFFFFF"
                txtColor = "#2C2C2C"
            }
        }
        // Both colors are set on every bind, so a recycled header never keeps the colors of the
        // column it showed before.
        columnHeaderViewHolder.tvTableViewColumnHeader.setTextColor(Color.parseColor(txtColor))
        columnHeaderViewHolder.tvTableViewColumnHeader.setBackgroundColor(Color.parseColor(bgColor))
    }

    //表格的行头部
    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_row_header_layout, parent, false)
        return RowHeaderViewHolder(layout)
    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderBean: RowHeaderBean?, rowPosition: Int) {
        val rowHeaderViewHolder = holder as RowHeaderViewHolder
        rowHeaderViewHolder.tvTableViewRowHeader.text = rowHeaderBean?.title
        // The tag is compared as a string, so a null bean or tag gives "null" and takes the else
        // branch. Tagged rows get grey text, the regular font, a 30dp width and a divider.
        if (rowHeaderBean?.tag.toString() == "10000") {
            rowHeaderViewHolder.tvTableViewRowHeader.setTextColor(Color.parseColor("#BDBDBE"))
            rowHeaderViewHolder.tvTableViewRowHeader.setFontResource(R.font.sanscn_regular)
            rowHeaderViewHolder.clTableViewRowHeader.setViewWidth(SizeUtils.dp2px(30f))
            // The divider is shown on tagged rows at any position except 0.
            if (rowPosition != 0) {
                rowHeaderViewHolder.vTableViewRowHeader.visibility = View.VISIBLE
            } else {
                rowHeaderViewHolder.vTableViewRowHeader.visibility = View.GONE
            }
        } else {
            // This restores the width recorded in defaultWidth. Without it, a holder narrowed for
            // a tagged row would stay 30dp wide when reused for an untagged one. requestLayout is
            // needed because changing layoutParams in place does not trigger a new layout pass.
            rowHeaderViewHolder.clTableViewRowHeader.layoutParams.width = rowHeaderViewHolder.defaultWidth
            rowHeaderViewHolder.clTableViewRowHeader.requestLayout()
            rowHeaderViewHolder.tvTableViewRowHeader.setFontResource(R.font.sanscn_medium)
            rowHeaderViewHolder.tvTableViewRowHeader.setTextColor(Color.parseColor("#2C2C2C"))
            rowHeaderViewHolder.vTableViewRowHeader.visibility = View.GONE
        }
    }


    //表格支持滑动的区域
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_cell_layout, parent, false)
        return CellViewHolder(layout)
    }

    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellBeanItemModel: CellBean?, columnPosition: Int, rowPosition: Int) {
        val cellViewHolder = holder as CellViewHolder
        // Type "1" shows the text view and hides the icon container. Every other type does the
        // reverse. Only in the type "1" branch does headerTag adjust the width and divider.
        if (cellBeanItemModel?.type.toString() == "1") {
            cellViewHolder.tvTableViewCell.visibility = View.VISIBLE
            cellViewHolder.clTableViewCell.visibility = View.GONE
            // If headerTag is null, the let block is skipped and no width or divider change is
            // made in this bind.
            cellBeanItemModel?.headerTag?.let { headerTag ->
                if (headerTag == "10000") {
                    cellViewHolder.clTableViewCellItem.setViewWidth(SizeUtils.dp2px(30f))
                    if (rowPosition != 0) {
                        cellViewHolder.vTableViewRowHeader.visibility = View.VISIBLE
                    } else {
                        cellViewHolder.vTableViewRowHeader.visibility = View.GONE
                    }
                } else {
                    cellViewHolder.clTableViewCellItem.layoutParams.width = cellViewHolder.defaultWidth
                    cellViewHolder.clTableViewCellItem.requestLayout()
                    cellViewHolder.vTableViewRowHeader.visibility = View.GONE
                }
            }
        } else {
            cellViewHolder.clTableViewCell.visibility = View.VISIBLE
            cellViewHolder.tvTableViewCell.visibility = View.GONE
        }
        // The title is set even when the text view is hidden, so it is ready if the holder is
        // later bound as type "1".
        cellViewHolder.tvTableViewCell.text = cellBeanItemModel?.title
        val bgColor: String;//背景色
        val txtColor: String//文本颜色
        val wgViewBackground: String//行头部
        val icType: Int
        // bg_type selects four values: background, text color, divider color and icon. Within a
        // known bg_type, type "3" picks the icon_privilege_type_3_ variant and any other type the
        // plain one. For example, bg_type "4" with type "3" gives icon_privilege_type_3_4 and text
        // #7E6AB1. The else branch uses icon_privilege_type_1 whatever the type.
        when (cellBeanItemModel?.bg_type.toString()) {
            "0" -> {
                bgColor = "#FFFFFF"
                txtColor = "#1E1E1E"
                wgViewBackground = "#EFEFEF"
                icType = if (cellBeanItemModel?.type == "3") {
                    R.drawable.icon_privilege_type_3_5
                } else {
                    R.drawable.icon_privilege_type_5
                }
            }
            "1" -> {
                bgColor = "#FFF7F3"
                txtColor = "#FD5C41"
                wgViewBackground = "#FFDDD8"
                icType = if (cellBeanItemModel?.type == "3") {
                    R.drawable.icon_privilege_type_3_1
                } else {
                    R.drawable.icon_privilege_type_1
                }
            }
            "2" -> {
                bgColor = "#F0F6FF"
                txtColor = "#758FB9"
                wgViewBackground = "#DAE2F8"
                icType = if (cellBeanItemModel?.type == "3") {
                    R.drawable.icon_privilege_type_3_2
                } else {
                    R.drawable.icon_privilege_type_2
                }
            }
            "3" -> {
                bgColor = "#FFF5ED"
                txtColor = "#FF8950"
                wgViewBackground = "#FFE1DC"
                icType = if (cellBeanItemModel?.type == "3") {
                    R.drawable.icon_privilege_type_3_3
                } else {
                    R.drawable.icon_privilege_type_3
                }
            }
            "4" -> {
                bgColor = "#F5F1FF"
                txtColor = "#7E6AB1"
                wgViewBackground = "#EBDCFF"
                icType = if (cellBeanItemModel?.type == "3") {
                    R.drawable.icon_privilege_type_3_4
                } else {
                    R.drawable.icon_privilege_type_4
                }
            }
            else -> {
                bgColor = "#FBFBFB"
                txtColor = "#1E1E1E"
                wgViewBackground = "#EFEFEF"
                icType = R.drawable.icon_privilege_type_1
            }
        }

        // The background goes on both the text view and the icon container, so whichever one is
        // visible shows the row color.
        cellViewHolder.tvTableViewCell.setTextColor(Color.parseColor(txtColor))
        cellViewHolder.tvTableViewCell.setBackgroundColor(Color.parseColor(bgColor))
        cellViewHolder.ivTableViewCell.setDrawableResource(icType)
        cellViewHolder.clTableViewCell.setBackgroundColor(Color.parseColor(bgColor))
        // The divider always takes the color chosen for wgViewBackground, even on rows where it is
        // hidden.
        cellViewHolder.vTableViewRowHeader.setBackgroundColor(Color.parseColor(wgViewBackground))
    }

    /**
     * Holds both possible cell contents, text or icon, plus the outer container whose width
     * changes, and the divider view.
     */
    class CellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        /**
         * If the cell layout lacks any of these ids, the null result fails the non-null property
         * when the holder is built.
         */
        val tvTableViewCell: TextView = itemView.findViewById(R.id.tv_table_view_cell)
        val ivTableViewCell: ImageView = itemView.findViewById(R.id.iv_table_view_cell)
        val clTableViewCell: ConstraintLayout = itemView.findViewById(R.id.cl_table_view_cell)
        val clTableViewCellItem: ConstraintLayout = itemView.findViewById(R.id.cl_table_view_cell_item)
        /**
         * This runs after clTableViewCellItem is assigned and before any bind, so it records the
         * width from the inflated layout. Later binds restore this value after a 30dp narrowing.
         */
        val defaultWidth: Int = clTableViewCellItem.layoutParams.width
        val vTableViewRowHeader: View = itemView.findViewById(R.id.v_table_view_row_header)
    }

    /**
     * Column headers only need their text view; all styling is applied in
     * onBindColumnHeaderViewHolder.
     */
    class ColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val tvTableViewColumnHeader: TextView = itemView.findViewById(R.id.tv_table_view_column_header)
    }

    class RowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val tvTableViewRowHeader: TextView = itemView.findViewById(R.id.tv_table_view_row_header)
        val clTableViewRowHeader: ConstraintLayout = itemView.findViewById(R.id.cl_table_view_row_header)
        /**
         * This is recorded once at construction, before any 30dp narrowing, so untagged rows can
         * return the container to the layout's own width.
         */
        val defaultWidth: Int = clTableViewRowHeader.layoutParams.width
        val vTableViewRowHeader: View = itemView.findViewById(R.id.v_table_view_row_header)
    }

}
