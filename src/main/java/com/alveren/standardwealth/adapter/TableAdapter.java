/*
 * Adapts a list of TableEachRow objects into TableRowView rows. getView reuses a recycled view
 * only if it is a TableRowView, refreshing it through setRowDisplay, and otherwise builds a new
 * TableRowView for the row. It then calls diplayValue on the row model on every bind.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.table.SelectCell;
import com.alveren.standardwealth.table.TableEachRow;
import com.alveren.standardwealth.table.TableRowView;

import java.util.ArrayList;

public class TableAdapter extends BaseAdapter
{
	private SelectCell selCell;
	private Context context;
	private ArrayList<TableEachRow> table;

	public TableAdapter(Context context, ArrayList<TableEachRow> table)
	{
		this.context = context;
		this.table = table;
	}

	public SelectCell GetSelCell()
	{
		return selCell;
	}

	/**
	 * Returns the field itself, not a copy, so changes made through it appear after
	 * notifyDataSetChanged.
	 */
	public ArrayList<TableEachRow> GetTable()
	{
		return table;
	}

	@Override
	public int getCount()
	{
		return table.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public TableEachRow getItem(int position)
	{
		return table.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		TableEachRow tableRow = (TableEachRow) table.get(position);
		// The instanceof test also rejects null, so a recycled view of any other kind is replaced
		// rather than cast.
		if (convertView != null && convertView instanceof TableRowView)
		{
			((TableRowView) convertView).setRowDisplay(tableRow, position);
		}
		else
			convertView = new TableRowView(context, tableRow, position);

		tableRow.diplayValue();
		return convertView;
	}

}
