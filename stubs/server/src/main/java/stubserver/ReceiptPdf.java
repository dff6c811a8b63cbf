// Stand-in for the app's server (mapi/v1) and the partner's QES order form: not the real service.
// A minimal hand-written PDF of a stored receipt: one page, text lines in the built-in Courier font
// (Cyrillic is transliterated, as the built-in fonts carry Latin glyphs only).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class ReceiptPdf {
    private static final String[] CYR = {"a", "b", "v", "g", "d", "e", "zh", "z", "i", "y", "k", "l", "m", "n", "o", "p",
            "r", "s", "t", "u", "f", "kh", "ts", "ch", "sh", "shch", "", "y", "", "e", "yu", "ya"};
    private static final String[] PART_NAMES = {"Наличными", "Безналичными", "Предоплата (аванс)", "Постоплата (кредит)", "Встречное предоставление"};

    static List<String> lines(Store.Doc d) {
        Store.Kkm k = d.kkm();
        Store.Place p = k.place();
        List<String> l = new ArrayList<>();
        l.add(p.org().node().path("fullTitle").asText(p.org().node().path("title").asText()));
        l.add("ИНН " + p.org().node().path("inn").asText());
        l.add(p.title());
        l.add(p.address());
        l.add("");
        l.add("КАССОВЫЙ ЧЕК. " + ("sellReturn".equals(d.kind()) ? "ВОЗВРАТ ПРИХОДА" : "ПРИХОД"));
        l.add("Смена № " + d.shiftNumber() + "   " + d.at().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
        l.add("");
        for (var i : d.items()) {
            BigDecimal qty = i.get(1).decimalValue(), price = i.get(2).decimalValue();
            l.add(i.get(0).asText());
            l.add(String.format("  %s x %s = %s", qty.toPlainString(), Store.money(price), Store.money(price.multiply(qty))));
        }
        l.add("");
        l.add("ИТОГ: " + Store.money(d.total()));
        for (int i = 0; i < Store.PARTS.length; i++)
            if (d.parts()[i].signum() != 0) l.add(PART_NAMES[i] + ": " + Store.money(d.parts()[i]));
        l.add("");
        l.add("Касса: " + k.node().path("internalName").asText() + ", " + k.node().path("model").asText(""));
        l.add("ЗН ККТ: " + k.node().path("serialNumber").asText(""));
        l.add("РН ККТ: " + k.node().path("fnsKkmId").asText(""));
        l.add("ФН: " + k.node().path("fiscalDrive").path("number").asText(""));
        l.add("ФП: " + d.fiscalId());
        return l;
    }

    static String latin(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i), low = Character.toLowerCase(c);
            String t = low >= 'а' && low <= 'я' ? CYR[low - 'а'] : low == 'ё' ? "e" : c == '№' ? "N" : c == '₽' ? "RUB" : null;
            boolean caps = i + 1 < s.length() && Character.isUpperCase(s.charAt(i + 1)) || i > 0 && Character.isUpperCase(s.charAt(i - 1));
            if (t == null) b.append(c < 256 ? c : '?');
            else if (c == low || t.isEmpty()) b.append(t);
            else b.append(caps ? t.toUpperCase() : Character.toUpperCase(t.charAt(0)) + t.substring(1));
        }
        return b.toString();
    }

    /** One page of text lines: catalog, page tree, font, page and its content stream, with a correct xref table. */
    static byte[] pdf(List<String> lines) {
        int height = 40 + 12 * lines.size();
        StringBuilder content = new StringBuilder("BT /F1 9 Tf 12 TL 16 " + (height - 24) + " Td\n");
        for (String line : lines)
            content.append('(').append(latin(line).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [4 0 R] /Count 1 >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Courier /Encoding /WinAnsiEncoding >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 " + height + "] /Resources << /Font << /F1 3 0 R >> >> /Contents 5 0 R >>",
                "<< /Length " + stream.length + " >>\nstream\n"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects[i]);
            if (i == objects.length - 1) { out.writeBytes(stream); write(out, "endstream"); }
            write(out, "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) { out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1)); }
}
